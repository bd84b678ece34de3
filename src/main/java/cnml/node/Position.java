/*
 * Declares the operations on a position node: XPath reads and writes, XML output, and its scheme,
 * topicRef, id and eid attributes. It also covers repeatable Name and Description children, which
 * can be listed, fetched or read as text by index, added plain, typed or with text, and removed
 * singly or all at once. Three int type constants sit beside a getType accessor.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface Position {

	public static final int TOPICUSEMETATYPE = 0;

	public static final int TOPICUSETYPE = 1;

	public static final int BASETOPICTYPE = 2;

	Object getNodeByXPath(String nodeXPath);

	List getNodesByXPath(String nodeXPath);

	String getValueByXPath(String nodeXPath);

	List getValuesByXPath(String nodeXPath);

	String getXPath();

	/**
	 * Declared to throw CNMLException, so callers must handle a failed write.
	 */
	void setValueByXPath(String nodeXPath, String text) throws CNMLException;

	String asXML();

	String getSchemeAttr();

	void setSchemeAttr(String scheme);

	String getTopicRefAttr();

	void setTopicRefAttr(String topicRef);

	String getIdAttr();

	void setIdAttr(String id);

	String getEidAttr();

	void setEidAttr(String eid);

	void removeName();

	Name getName(int i);

	String getNameText(int i);

	List getNameTextList();

	List getNameList();

	Name addName();

	Name addNameOfNameComponentType();

	Name addNameOfLocalStringMetaType();

	Name addNameWithText(String name);

	void removeName(int i);

	void removeAllName();

	void removeDescription();

	Description getDescription(int i);

	String getDescriptionText(int i);

	List getDescriptionTextList();

	List getDescriptionList();

	Description addDescription();

	Description addDescriptionOfNameComponentType();

	Description addDescriptionOfLocalStringMetaType();

	Description addDescriptionWithText(String description);

	void removeDescription(int i);

	void removeAllDescription();

	int getType();

}
