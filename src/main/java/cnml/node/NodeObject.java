package cnml.node;

import cnml.apiengine.baseException.CNMLException;

import java.util.List;

/**
 * The generic members that every wrapper has; paths may start at the wrapped node or at the
 * document.
 */
public interface NodeObject {

	/**
	 * The first match wrapped in the class its element name gives, or null.
	 */
	public Object getNodeByXPath(String nodeXPath);

	/**
	 * Every match wrapped; null when one match has no wrapper class.
	 */
	public List getNodesByXPath(String nodeXPath);

	public String getValueByXPath(String nodeXPath);

	public List getValuesByXPath(String nodeXPath);

	/**
	 * The absolute path of the wrapped node, usable as a path argument again.
	 */
	public String getXPath();

	/**
	 * Throws NodeNotFoundException when the path matches no named node.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws CNMLException;

	public String asXML();
}
