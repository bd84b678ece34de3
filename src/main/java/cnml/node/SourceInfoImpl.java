/*
 * Wraps one dom4j element and offers XPath-based reads and writes plus typed access to five child
 * elements: OriginalItemId, ItemSource, SourceType, SourceItemId and SendMode. Each child has a
 * getter that wraps the first matching child, a creator that appends a new one, and a remover that
 * detaches the first match. setDomNode must be called before anything else, because every method
 * starts from domNode. The generic XPath methods behave like those in SourceImpl.
 */
package cnml.node;

import cnml.apiengine.baseException.CNMLException;
import cnml.apiengine.baseException.NodeNotFoundException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;
import cnml.apiengine.baseUtil.StringUtil;
import cnml.apiengine.baseUtil.XPathBuilder;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SourceInfoImpl implements SourceInfo, IDom4jNodeObject {

	/**
	 * Must be set through setDomNode before use; every method reads it without a null check.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Resolves the first match to a cnml.node.<name>Impl instance through reflection, so SendMode
	 * becomes SendModeImpl. A reflective failure or no match yields null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		// Step-local form for node lookups; the text-based methods below go through buildLocalPath
		// instead.
		String path = XPathBuilder.buildStepLocalPath(xpath);
		Node node = domNode.selectSingleNode(path);
		if (node == null) {
			return null;
		}
		String nodeName = null;
		nodeName = node.getName();
		if (nodeName == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			Class clazz = Class.forName(new StringBuffer().append("cnml.node.")
					.append(nodeName).append("Impl").toString());
			object = (IDom4jNodeObject) clazz.newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Wraps every match the same way, and returns an empty list when nothing matches.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String path = XPathBuilder.buildStepLocalPath(xpath);
		List nodes = domNode.selectNodes(path);
		if (nodes == null) {
			return null;
		}
		List result = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node oneNode = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				String nodeName = null;
				nodeName = oneNode.getName();
				// Leaving here discards the wrappers already built, so the caller gets null, not a
				// partial list.
				if (nodeName == null)
					return null;
				Class clazz = Class.forName(new StringBuffer().append(
						"cnml.node.").append(nodeName).append("Impl").toString());
				object = (IDom4jNodeObject) clazz.newInstance();
				object.setDomNode(oneNode);
				result.add(object);
			} catch (Exception e) {
				return null;
			}
		}
		return result;
	}

	/**
	 * Text of the first match, or null when the path matches nothing.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String path = XPathBuilder.buildLocalPath(xpath);
		Node node = null;
		node = domNode.selectSingleNode(path);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * One string per match; an exception while reading any node turns the whole result into null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String path = XPathBuilder.buildLocalPath(xpath);
		List nodes = domNode.selectNodes(path);
		if (nodes == null) {
			return null;
		}
		List result = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node oneNode = (Node) nodes.get(i);
			try {
				result.add(oneNode.getText());
			} catch (Exception e) {
				return null;
			}
		}
		return result;
	}

	/**
	 * Absolute path of this node within its document, as dom4j's getUniquePath computes it.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Writes only to an existing node; a missing or unnamed target raises NodeNotFoundException
	 * rather than creating it.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws CNMLException {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String path = XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(path);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String nodeName = null;
		nodeName = node.getName();
		if (nodeName == null)
			throw new NodeNotFoundException();
		nodeName = nodeName.trim();
		// Abstract, Comment, DataContent and LogContent get their whole content swapped for one
		// CDATA section, so markup characters in the text are kept literally; all other nodes get
		// setText.
		if (nodeName.equals("Abstract") || nodeName.equals("Comment") || nodeName.equals("DataContent") || nodeName.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text);
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * Returns the serialized markup of the node found from the local form of ".", or null if that
	 * lookup finds nothing.
	 */
	public String asXML() {
		String xpath = ".";
		String path = XPathBuilder.buildLocalPath(xpath);
		Node node = null;
		node = domNode.selectSingleNode(path);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * Uses the raw name() predicate, so only an unprefixed OriginalItemId child is found; null
	 * when absent.
	 */
	public OriginalItemId getOriginalItemId() {
		String xpath = "*[name()='OriginalItemId']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new OriginalItemIdImpl();
		nodeObject.setDomNode(node);
		return (OriginalItemId) nodeObject;
	}

	public String getOriginalItemIdText() {
		String xpath = "*[name()='OriginalItemId']";
		// Unlike getOriginalItemId, this text getter passes the predicate through buildLocalPath
		// before selecting.
		String path = XPathBuilder.buildLocalPath(xpath);
		Node node = null;
		node = domNode.selectSingleNode(path);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Each call appends another OriginalItemId, even when one is present; the getters then see
	 * only the first.
	 */
	public OriginalItemId createOriginalItemId() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("OriginalItemId");
		IDom4jNodeObject nodeObject = new OriginalItemIdImpl();
		nodeObject.setDomNode(element);
		return (OriginalItemId) nodeObject;
	}

	public OriginalItemId createOriginalItemIdWithText(String text) {
		Element parent = (Element) domNode;
		Element element = parent.addElement("OriginalItemId");
		// The text goes onto the freshly created element, so no separate set call is needed.
		element.addText(text);
		IDom4jNodeObject nodeObject = new OriginalItemIdImpl();
		nodeObject.setDomNode(element);
		return (OriginalItemId) nodeObject;
	}

	/**
	 * Works as an upsert: it rewrites the first OriginalItemId if present, otherwise it appends a
	 * new one holding the text, so repeated calls add no duplicates.
	 */
	public void setOriginalItemIdText(String text) {
		Node node = domNode.selectSingleNode("*[name()='OriginalItemId']");
		if (node == null) {
			Element parent = (Element) domNode;
			Element newElement = parent.addElement("OriginalItemId");
			newElement.setText(text);
		} else {
			node.setText(text);
		}
	}

	/**
	 * Detaches the first matching child only; a missing child is ignored.
	 */
	public void removeOriginalItemId() {
		String xpath = "*[name()='OriginalItemId']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}

	/**
	 * Null when no ItemSource child exists; otherwise a new ItemSourceImpl is bound to the first
	 * one.
	 */
	public ItemSource getItemSource() {
		String xpath = "*[name()='ItemSource']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new ItemSourceImpl();
		nodeObject.setDomNode(node);
		return (ItemSource) nodeObject;
	}

	/**
	 * Appends unconditionally, like the other create methods; a non-Element domNode makes the cast
	 * fail with ClassCastException.
	 */
	public ItemSource createItemSource() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("ItemSource");
		IDom4jNodeObject nodeObject = new ItemSourceImpl();
		nodeObject.setDomNode(element);
		return (ItemSource) nodeObject;
	}

	public void removeItemSource() {
		String xpath = "*[name()='ItemSource']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}

	/**
	 * Returns a fresh SourceTypeImpl on each call, bound to the first SourceType child.
	 */
	public SourceType getSourceType() {
		String xpath = "*[name()='SourceType']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new SourceTypeImpl();
		nodeObject.setDomNode(node);
		return (SourceType) nodeObject;
	}

	public SourceType createSourceType() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("SourceType");
		IDom4jNodeObject nodeObject = new SourceTypeImpl();
		nodeObject.setDomNode(element);
		return (SourceType) nodeObject;
	}

	public void removeSourceType() {
		String xpath = "*[name()='SourceType']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}

	/**
	 * Same lookup pattern for SourceItemId: the first child by qualified name, or null.
	 */
	public SourceItemId getSourceItemId() {
		String xpath = "*[name()='SourceItemId']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new SourceItemIdImpl();
		nodeObject.setDomNode(node);
		return (SourceItemId) nodeObject;
	}

	public SourceItemId createSourceItemId() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("SourceItemId");
		IDom4jNodeObject nodeObject = new SourceItemIdImpl();
		nodeObject.setDomNode(element);
		return (SourceItemId) nodeObject;
	}

	public void removeSourceItemId() {
		String xpath = "*[name()='SourceItemId']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}

	public SendMode getSendMode() {
		String xpath = "*[name()='SendMode']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new SendModeImpl();
		nodeObject.setDomNode(node);
		return (SendMode) nodeObject;
	}

	/**
	 * Appends a SendMode child on every call; checking getSendMode first keeps a single child.
	 */
	public SendMode createSendMode() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("SendMode");
		IDom4jNodeObject nodeObject = new SendModeImpl();
		nodeObject.setDomNode(element);
		return (SendMode) nodeObject;
	}

	public void removeSendMode() {
		String xpath = "*[name()='SendMode']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}
}
