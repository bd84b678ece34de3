/*
 * Declares XPath-based reads and writes for a SourceInfo node, plus get, create and remove
 * operations for five child elements, with extra text getter and setter methods for
 * OriginalItemId.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

public interface SourceInfo {
	Object getNodeByXPath(String nodeXPath);

	List getNodesByXPath(String nodeXPath);

	String getValueByXPath(String nodeXPath);

	List getValuesByXPath(String nodeXPath);

	String getXPath();

	/**
	 * setValueByXPath is the only member here declared to throw the checked CNMLException.
	 */
	void setValueByXPath(String nodeXPath, String text) throws CNMLException;

	String asXML();

	OriginalItemId getOriginalItemId();

	String getOriginalItemIdText();

	OriginalItemId createOriginalItemId();

	OriginalItemId createOriginalItemIdWithText(String text);

	void setOriginalItemIdText(String text);

	void removeOriginalItemId();

	ItemSource getItemSource();

	ItemSource createItemSource();

	void removeItemSource();

	SourceType getSourceType();

	SourceType createSourceType();

	void removeSourceType();

	SourceItemId getSourceItemId();

	SourceItemId createSourceItemId();

	void removeSourceItemId();

	SendMode getSendMode();

	SendMode createSendMode();

	void removeSendMode();
}
