/*
 * Declares the SourceType node contract: XPath access, four attribute getter and setter pairs,
 * indexed lists of Name and Description children with several add variants, and an int getType.
 * Both removeName and removeDescription come in a no-argument form and an index form, alongside
 * the removeAll variants.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface SourceType {
	/**
	 * Interface fields are implicitly public static final, so these three distinct values 0, 1 and
	 * 2 are compile-time constants inlined into callers.
	 */
	final int TOPICUSEMETATYPE = 0;

	final int TOPICUSETYPE = 1;

	final int BASETOPICTYPE = 2;

	Object getNodeByXPath(String nodeXPath);

	List getNodesByXPath(String nodeXPath);

	String getValueByXPath(String nodeXPath);

	List getValuesByXPath(String nodeXPath);

	String getXPath();

	void setValueByXPath(String nodeXPath, String text) throws CNMLException;

	String asXML();

	String getSchemeAttr();

	void setSchemeAttr(String value);

	String getTopicRefAttr();

	void setTopicRefAttr(String value);

	String getIdAttr();

	void setIdAttr(String value);

	String getEidAttr();

	void setEidAttr(String value);

	void removeName();

	Name getName(int index);

	String getNameText(int index);

	List getNameTextList();

	List getNameList();

	Name addName();

	Name addNameOfNameComponentType();

	Name addNameOfLocalStringMetaType();

	Name addNameWithText(String text);

	void removeName(int index);

	void removeAllName();

	void removeDescription();

	Description getDescription(int index);

	String getDescriptionText(int index);

	List getDescriptionTextList();

	List getDescriptionList();

	Description addDescription();

	Description addDescriptionOfNameComponentType();

	Description addDescriptionOfLocalStringMetaType();

	Description addDescriptionWithText(String text);

	void removeDescription(int index);

	void removeAllDescription();

	int getType();
}
