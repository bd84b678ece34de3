/*
 * Wraps one dom4j node that holds repeated SceneRange child elements and exposes it through the
 * SceneRanges interface. Generic XPath helpers read text, rewrite text, or turn matched elements
 * into wrapper objects found by reflection from the element name. The SceneRange section adds,
 * indexes and detaches SceneRange children directly. Every method works on the node given to
 * setDomNode, so that call must come first. Each returned wrapper shares the live dom4j node, so
 * edits made through it change this same document.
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

public class SceneRangesImpl implements SceneRanges, IDom4jNodeObject {
	/**
	 * The wrapped dom4j node; it is null until setDomNode is called, and every query method
	 * dereferences it.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node dn) {
		domNode = dn;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// The placeholder is replaced by the argument itself, so a null argument becomes the
		// literal text "null" before the path builder sees it.
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(nodeXPath));
		String path = XPathBuilder.buildStepLocalPath(xpath);
		Node currentNode = domNode.selectSingleNode(path);
		if (currentNode == null) {
			return null;
		}
		String nodename = null;
		nodename = currentNode.getName();
		if (nodename == null) {
			return null;
		}
		IDom4jNodeObject nodeObj = null;
		try {
			StringBuffer sb = new StringBuffer();
			// The wrapper class is chosen by element name, so a SceneRange element maps to
			// cnml.node.SceneRangeImpl. A missing class, a failed instantiation or a class that
			// does not implement IDom4jNodeObject lands in the catch and yields null.
			sb.append("cnml.node.").append(nodename).append("Impl");
			Class clazz = Class.forName(sb.toString());
			nodeObj = (IDom4jNodeObject) clazz.newInstance();
			nodeObj.setDomNode(currentNode);
			return nodeObj;
		} catch (Exception e) {
		}
		return null;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(nodeXPath));
		String path = XPathBuilder.buildStepLocalPath(xpath);
		// Unlike the single-node lookup, one node that cannot be wrapped makes the whole call
		// return null instead of a partial list.
		List nodes = domNode.selectNodes(path);
		if (nodes == null) {
			return null;
		}
		List list = new ArrayList();

		for (int i = 0; i < nodes.size(); i++) {
			Node currentNode = (Node) nodes.get(i);
			IDom4jNodeObject nodeObj = null;
			try {
				String nodename = null;
				nodename = currentNode.getName();
				if (nodename == null) {
					return null;
				}
				StringBuffer sb = new StringBuffer();
				sb.append("cnml.node.").append(nodename).append("Impl");
				Class clazz = Class.forName(sb.toString());
				nodeObj = (IDom4jNodeObject) clazz.newInstance();
				nodeObj.setDomNode(currentNode);
			} catch (Exception e) {
				return null;
			}
			list.add(nodeObj);
		}
		return list;
	}

	public String getValueByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(nodeXPath));
		// Text reads and writes build the path with buildLocalPath, whereas the object lookups use
		// buildStepLocalPath.
		String path = XPathBuilder.buildLocalPath(xpath);
		Node currentNode = null;
		currentNode = domNode.selectSingleNode(path);
		if (currentNode == null) {
			return null;
		}
		return currentNode.getText();
	}

	public List getValuesByXPath(String nodeXPath) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(nodeXPath));
		String path = XPathBuilder.buildLocalPath(xpath);
		List nodes = domNode.selectNodes(path);
		if (nodes == null) {
			return null;
		}
		List valueList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node currentNode = (Node) nodes.get(i);
			try {
				valueList.add(currentNode.getText());
			} catch (Exception e) {
				return null;
			}
		}
		return valueList;
	}

	public String getXPath() {
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String value) throws CNMLException {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(nodeXPath));
		String path = XPathBuilder.buildLocalPath(xpath);
		// Unlike the getters, a missing target is reported by throwing NodeNotFoundException
		// rather than by returning null.
		Node currentNode = domNode.selectSingleNode(path);
		if (currentNode == null) {
			throw new NodeNotFoundException();
		} else {
			String nodename = null;
			nodename = currentNode.getName();
			if (nodename == null) {
				throw new NodeNotFoundException();
			}
			nodename = nodename.trim();// 应该处理0x0a这个字符
			// These four element names store their value as a single CDATA section that replaces
			// all existing content, so markup characters in the value are kept literally. This
			// branch casts to Element, so the path must match an element; any other node name gets
			// plain setText.
			if (nodename.equals("Abstract") || nodename.equals("Comment") || nodename.equals("DataContent")
					|| nodename.equals("LogContent")) {
				List list = new ArrayList();
				CDATA contentNode = DocumentHelper.createCDATA(value);
				list.add(contentNode);
				((Element) currentNode).setContent(list);
			} else {
				currentNode.setText(value);
			}
		}
	}

	public String asXML() {
		// If the path built from "." matches nothing, null is returned instead of XML.
		String xpath = ".";
		String path = XPathBuilder.buildLocalPath(xpath);
		Node n = null;
		n = domNode.selectSingleNode(path);
		if (n == null) {
			return null;
		}
		return n.asXML();
	}

	/************ SceneRange *************/
	public void removeSceneRange() {
		// Without an index, only the first SceneRange child is detached and any later ones stay.
		String xpath = "*[name()='SceneRange']";
		Node nd = domNode.selectSingleNode(xpath);
		if (nd != null) {
			nd.detach();
		}
	}

	public SceneRange getSceneRange(int index) {
		// The zero-based index becomes a one-based XPath position: index 0 gives [0+1], the first
		// SceneRange child, and index 2 gives [2+1], the third. A negative index or one past the
		// end matches nothing and returns null.
		String xpath = "*[name()='SceneRange'][${index}+1]";
		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject sceneRangeObj = new SceneRangeImpl();
		sceneRangeObj.setDomNode(node);
		return (SceneRange) sceneRangeObj;
	}

	public List getSceneRangeList() {
		String xpath = "*[name()='SceneRange']";
		// The selectNodes result is iterated without a null check, and each match is wrapped in
		// document order while sharing the live node.
		List nodes = domNode.selectNodes(xpath);
		List sceneRangeList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject sceneRangeObj = new SceneRangeImpl();
			sceneRangeObj.setDomNode(node);
			sceneRangeList.add(sceneRangeObj);
		}
		return sceneRangeList;
	}

	public SceneRange addSceneRange() {
		Element element = (Element) domNode;
		// addElement appends the new SceneRange after all existing children, so it takes the last
		// index; the cast requires the wrapped node to be an Element.
		Element node = element.addElement("SceneRange");
		IDom4jNodeObject sceneRangeObj = new SceneRangeImpl();
		sceneRangeObj.setDomNode(node);
		return (SceneRange) sceneRangeObj;
	}

	public SceneRange addSceneRangeOfTopicUseMetaType() {
		Element element = (Element) domNode;
		Element node = element.addElement("SceneRange");
		// Works like addSceneRange, but marks the new child with an xsi:type attribute of
		// TopicUseMetaType.
		node.addAttribute("xsi:type", "TopicUseMetaType");
		IDom4jNodeObject sceneRangeObj = new SceneRangeImpl();
		sceneRangeObj.setDomNode(node);
		return (SceneRange) sceneRangeObj;
	}

	public void removeSceneRange(int index) {
		// Uses the same zero-based index mapping as getSceneRange, so an out-of-range index
		// removes nothing.
		String xpath = "*[name()='SceneRange'][${index}+1]";
		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));
		Node nd = domNode.selectSingleNode(xpath);
		if (nd != null) {
			nd.detach();
		}
	}

	public void removeAllSceneRange() {
		String xpath = "*[name()='SceneRange']";
		// All matches are collected before any is detached, so removing them inside the loop does
		// not skip entries.
		List listnodes = domNode.selectNodes(xpath);
		for (int i = 0; i < listnodes.size(); i++) {
			Node nd = (Node) listnodes.get(i);
			nd.detach();
		}
	}
}
