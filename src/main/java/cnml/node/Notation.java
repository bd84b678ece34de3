/*
 * Declares the contract for a Notation node wrapper. It covers generic XPath queries and edits,
 * scheme, topic-ref, id and eid attribute accessors, and indexed get, add and remove methods for
 * Name and Description children.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface Notation {

	public Object getNodeByXPath(String nodeXPath);

	public List getNodesByXPath(String nodeXPath);

	public String getValueByXPath(String nodeXPath);

	public List getValuesByXPath(String nodeXPath);

	public String getXPath();

	/**
	 * Declares CNMLException so that an implementation can report a path that cannot be set.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws CNMLException;

	public String asXML();

	public String getSchemeAttr();

	public void setSchemeAttr(String schemeAttr);

	public String getTopicRefAttr();

	public void setTopicRefAttr(String topicRefAttr);

	public String getIdAttr();

	public void setIdAttr(String idAttr);

	public String getEidAttr();

	public void setEidAttr(String eidAttr);

	public void removeName();

	public Name getName(int index);

	public String getNameText(int index);

	public List getNameTextList();

	public List getNameList();

	public Name addName();

	/**
	 * Name can be added plain, as a NameComponentType variant, or as a LocalStringMetaType
	 * variant.
	 */
	public Name addNameOfNameComponentType();

	public Name addNameOfLocalStringMetaType();

	public Name addNameWithText(String text);

	public void removeName(int index);

	public void removeAllName();

	public void removeDescription();

	public Description getDescription(int index);

	public String getDescriptionText(int index);

	public List getDescriptionTextList();

	public List getDescriptionList();

	public Description addDescription();

	public Description addDescriptionOfNameComponentType();

	public Description addDescriptionOfLocalStringMetaType();

	public Description addDescriptionWithText(String text);

	public void removeDescription(int index);

	public void removeAllDescription();

	/**
	 * Reports which kind this notation is, as one of the int constants declared below.
	 */
	public int getType();

	/**
	 * The three kind codes are 0, 1 and 2, matched by value against getType's result.
	 */
	public static final int TOPICUSEMETATYPE = 0;
	public static final int TOPICUSETYPE = 1;
	public static final int BASETOPICTYPE = 2;
}
