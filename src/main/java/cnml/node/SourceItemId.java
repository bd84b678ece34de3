/*
 * Declares XPath access to a SourceItemId node plus text, XML and content setters; hasCDATA,
 * setContentHTML and setValueByXPath are the three members that declare CNMLException.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface SourceItemId {
	Object getNodeByXPath(String nodeXPath);

	List getNodesByXPath(String nodeXPath);

	String getValueByXPath(String nodeXPath);

	List getValuesByXPath(String nodeXPath);

	String getXPath();

	void setValueByXPath(String nodeXPath, String text) throws CNMLException;

	String asXML();

	String getText();

	void setText(String text);

	boolean hasCDATA() throws CNMLException;

	String getXML();

	String getXMLText();

	void setContentCDATA(String content);

	void setContentHTML(String content) throws CNMLException;
}
