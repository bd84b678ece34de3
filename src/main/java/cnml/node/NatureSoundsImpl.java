/*
 * Wraps a dom4j node that holds NatureSound child elements and offers them as NatureSoundImpl
 * wrappers or as plain text. The generic XPath methods first pass the caller's path through
 * XPathBuilder and then select from the held node. Node lookups turn each matched element name
 * into a class named cnml.node.<name>Impl, create it by reflection and hand it the matched node.
 * setDomNode must be called before the query and edit methods, because they all read domNode.
 * Adds, sets and removes change the shared dom4j tree in place, so other wrappers over the same
 * nodes see the change.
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

public class NatureSoundsImpl implements NatureSounds, IDom4jNodeObject {
	/**
	 * The wrapped node; the add methods cast it to Element, so it must be an element for them to
	 * work.
	 */
	private Node domNode;

	public Node getDomNode() {

		return domNode;

	}

	public void setDomNode(Node node) {

		domNode = node;

	}

	public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the text "null", so a null path does not fail
		// at this step.
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
						.valueOf(nodeXPath));
		String path = XPathBuilder.buildStepLocalPath(xpath);

		Node node = domNode.selectSingleNode(path);
		if (node == null) {
			return null;
		}
		String nodeName = null;
		nodeName = node.getName();
		if (nodeName == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		try {
			// The class name comes from the matched element name: a matched NatureSound element
			// becomes cnml.node.NatureSoundImpl. A missing class, a class that does not implement
			// IDom4jNodeObject, or one without a usable no-argument constructor is caught below,
			// and the method returns null.
			Class clazz = Class.forName(new StringBuffer("cnml.node.")
					.append(nodeName).append("Impl").toString());
			object = (IDom4jNodeObject) clazz.newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception e) {

		}

		return null;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
						.valueOf(nodeXPath));
		String path = XPathBuilder.buildStepLocalPath(xpath);

		List nodeList = domNode.selectNodes(path);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String nodeName = null;
				nodeName = oneNode.getName();
				// A single unnamed node, or a single failed class lookup below, makes the whole
				// call return null rather than a partial list.
				if (nodeName == null) {
					return null;
				}
				Class clazz = Class.forName(new StringBuffer("cnml.node.")
						.append(nodeName).append("Impl").toString());
				object = (IDom4jNodeObject) clazz.newInstance();
				object.setDomNode(oneNode);
				resultList.add(object);
			} catch (Exception e) {
				return null;
			}
		}
		return resultList;
	}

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

	public List getValuesByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
						.valueOf(nodeXPath));
		String path = XPathBuilder.buildLocalPath(xpath);

		List nodeList = domNode.selectNodes(path);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				// Each entry is the node's text content, kept in document order.
				resultList.add(oneNode.getText());
			} catch (Exception e) {
				return null;
			}
		}
		return resultList;
	}

	public String getXPath() {

		// dom4j's unique path is absolute and adds positional predicates where siblings share a
		// name, so it can be used to select this exact node again.
		return domNode.getUniquePath();

	}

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
		if (nodeName == null) {
			throw new NodeNotFoundException();
		}
		nodeName = nodeName.trim();
		// These four element names get all their existing content replaced by a single CDATA
		// section holding the text, which keeps markup characters literal. Every other node uses
		// setText instead.
		if ((nodeName.equals("Abstract")) || (nodeName.equals("Comment"))
				|| (nodeName.equals("DataContent"))
				|| (nodeName.equals("LogContent"))) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text);
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		// "." selects the held node itself, so the result is the serialized XML of the whole
		// wrapped subtree, or null if the built path matches nothing.
		String xpath = ".";

		String path = XPathBuilder.buildLocalPath(xpath);

		Node node = null;

		node = domNode.selectSingleNode(path);

		if (node == null) {
			return null;
		}

		return node.asXML();
	}

	public void removeNatureSound() {
		// Only the first NatureSound child is detached; removeAllNatureSound clears all of them.
		String xpath = "*[name()='NatureSound']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null) {
			node.detach();
		}
	}

	public NatureSound getNatureSound(int index) {
		// The index is zero-based: index 0 gives *[name()='NatureSound'][0+1], the first matching
		// child. A negative or too-large index yields null.
		String xpath = "*[name()='NatureSound'][${index}+1]";

		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

		Node node = null;

		node = domNode.selectSingleNode(xpath);

		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = new NatureSoundImpl();
		nodeObject.setDomNode(node);

		return (NatureSound) nodeObject;
	}

	public String getNatureSoundText(int index) {
		// Same zero-based rule: index 2 becomes NatureSound[2+1], the third such child.
		String xpath = "NatureSound[${index}+1]";

		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

		String path = XPathBuilder.buildLocalPath(xpath);

		Node node = null;

		node = domNode.selectSingleNode(path);

		if (node == null) {
			return null;
		}
		return node.getText();
	}

	public List getNatureSoundTextList() {
		String xpath = "*[name()='NatureSound']";

		// No matching children gives an empty result list.
		List nodeList = domNode.selectNodes(xpath);

		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			resultList.add(oneNode.getText());
		}
		return resultList;
	}

	public List getNatureSoundList() {
		String xpath = "*[name()='NatureSound']";

		List nodeList = domNode.selectNodes(xpath);

		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new NatureSoundImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public NatureSound addNatureSound() {

		Element element = (Element) domNode;
		// addElement appends the new NatureSound after the existing children, so it takes the
		// highest index.
		Element added = element.addElement("NatureSound");
		IDom4jNodeObject nodeObject = new NatureSoundImpl();
		nodeObject.setDomNode(added);

		return (NatureSound) nodeObject;
	}

	public NatureSound addNatureSoundWithText(String text) {

		Element element = (Element) domNode;
		Element added = element.addElement("NatureSound");
		// The text is added as a child text node of the new element only; it is not wrapped in
		// CDATA.
		added.addText(text);
		IDom4jNodeObject nodeObject = new NatureSoundImpl();
		nodeObject.setDomNode(added);

		return (NatureSound) nodeObject;
	}

	public void removeNatureSound(int index) {
		// Uses the same zero-based index as getNatureSound; an index that matches nothing leaves
		// the tree unchanged.
		String xpath = "*[name()='NatureSound'][${index}+1]";

		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

		Node node = domNode.selectSingleNode(xpath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllNatureSound() {
		String xpath = "*[name()='NatureSound']";
		List nodeList = domNode.selectNodes(xpath);
		// Detaches every NatureSound child that the selection returned, leaving other children in
		// place.
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

}
