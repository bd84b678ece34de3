/*
 * Declares the operations for one wrapped XML element: generic XPath lookups, text reads and
 * writes, and serialization. It also declares four string attribute accessors and index-based add,
 * get and remove for the repeated Name and Description children. getType reports an int, and the
 * constants declared here give the codes 0, 1 and 2.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface SendMode {
	/**
	 * Distinct int codes declared alongside getType.
	 */
	public static final int TOPICUSEMETATYPE = 0;
	public static final int TOPICUSETYPE = 1;
	public static final int BASETOPICTYPE = 2;

	public Object getNodeByXPath(String nodeXPath);

	public List getNodesByXPath(String nodeXPath);

	public String getValueByXPath(String nodeXPath);

	public List getValuesByXPath(String nodeXPath);

	/* 获取某个元素在xml中的xpath（包括自身）。 */
	public String getXPath();

	/**
	 * This is the only method here declared to throw CNMLException, so writing through an XPath
	 * can fail in a way the read methods do not declare.
	 */
	public void setValueByXPath(String nodeXPath, String value) throws CNMLException;

	/* 返回元素节点（包括自身）内的所有节点的Xml文档。 */
	public String asXML();

	/******* attribute *********/
	public String getSchemeAttr();

	public void setSchemeAttr(String scheme);

	public String getTopicRefAttr();

	public void setTopicRefAttr(String topicRef);

	public String getIdAttr();

	public void setIdAttr(String id);

	public String getEidAttr();

	public void setEidAttr(String eid);

	/***************Name************************/
	public void removeName();

	public Name getName(int index);

	public String getNameText(int index);

	public List getNameTextList();

	public List getNameList();

	public Name addName();

	public Name addNameOfNameComponentType();

	public Name addNameOfLocalStringMetaType();

	public Name addNameWithText(String text);

	public void removeName(int index);

	public void removeAllName();

	/***************Description**************/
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

	public int getType();
}
