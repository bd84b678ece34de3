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

/**
 * Shared base of the wrappers: holds the wrapped node and the generic members every node has.
 * Each member reaches the node through getDomNode(), so a subclass that keeps its own node still
 * works. The protected helpers serve the child groups of the subclasses, with a 0-based index and
 * null on a miss.
 */
public abstract class Dom4jNodeObject implements IDom4jNodeObject, NodeObject {

	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * The match is wrapped in cnml.node.&lt;element name&gt;Impl; null when nothing matches or no
	 * class fits.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String path = XPathBuilder.buildStepLocalPath(fill(nodeXPath));
		return wrap(getDomNode().selectSingleNode(path));
	}

	/**
	 * One match without a wrapper class makes the whole result null, never a partial list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String path = XPathBuilder.buildStepLocalPath(fill(nodeXPath));
		List nodeList = getDomNode().selectNodes(path);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			IDom4jNodeObject nodeObject = wrap((Node) nodeList.get(i));
			if (nodeObject == null)
				return null;
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String path = XPathBuilder.buildLocalPath(fill(nodeXPath));
		Node node = getDomNode().selectSingleNode(path);
		if (node == null)
			return null;
		return node.getText();
	}

	public List getValuesByXPath(String nodeXPath) {
		String path = XPathBuilder.buildLocalPath(fill(nodeXPath));
		List nodeList = getDomNode().selectNodes(path);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			resultList.add(((Node) nodeList.get(i)).getText());
		}
		return resultList;
	}

	/**
	 * Absolute path of the wrapped node, in a form that the path arguments accept again.
	 */
	public String getXPath() {
		return getDomNode().getUniquePath();
	}

	/**
	 * Abstract, Comment, DataContent and LogContent take the text as one CDATA section, every
	 * other node as plain text. Throws NodeNotFoundException when no named node matches.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws CNMLException {
		String path = XPathBuilder.buildLocalPath(fill(nodeXPath));
		Node node = getDomNode().selectSingleNode(path);
		if (node == null || node.getName() == null)
			throw new NodeNotFoundException();
		String nodeName = node.getName().trim();
		if (nodeName.equals("Abstract") || nodeName.equals("Comment")
				|| nodeName.equals("DataContent") || nodeName.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text);
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		String path = XPathBuilder.buildLocalPath(".");
		Node node = getDomNode().selectSingleNode(path);
		if (node == null)
			return null;
		return node.asXML();
	}

	/**
	 * The path template filled with the caller's path; null becomes the literal path "null".
	 */
	private static String fill(String nodeXPath) {
		String xpath = "${nodeXPath}";
		return StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(nodeXPath));
	}

	/**
	 * Wraps a node in the class its element name gives; null for no node, a node without a name,
	 * or a name without a class.
	 */
	protected static IDom4jNodeObject wrap(Node node) {
		if (node == null || node.getName() == null)
			return null;
		try {
			Class clazz = Class.forName("cnml.node." + node.getName() + "Impl");
			IDom4jNodeObject nodeObject = (IDom4jNodeObject) clazz.newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception e) {
			return null;
		}
	}

	protected String getAttr(String name) {
		Node node = getDomNode().selectSingleNode("@" + name);
		if (node == null)
			return null;
		return node.getText();
	}

	/**
	 * A null value removes the attribute.
	 */
	protected void setAttr(String name, String value) {
		((Element) getDomNode()).addAttribute(name, value);
	}

	protected Node getChildNode(String name, int index) {
		String xpath = "*[name()='" + name + "'][${index}+1]";
		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));
		return getDomNode().selectSingleNode(xpath);
	}

	protected IDom4jNodeObject getChild(String name, int index) {
		return wrap(getChildNode(name, index));
	}

	protected String getChildText(String name, int index) {
		Node node = getChildNode(name, index);
		if (node == null)
			return null;
		return node.getText();
	}

	protected List getChildList(String name) {
		List nodeList = getDomNode().selectNodes("*[name()='" + name + "']");
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			resultList.add(wrap((Node) nodeList.get(i)));
		}
		return resultList;
	}

	protected List getChildTextList(String name) {
		return getValuesByXPath("*[name()='" + name + "']");
	}

	/**
	 * Appends a child; a non-null type becomes its xsi:type, a non-null text its content.
	 */
	protected IDom4jNodeObject addChild(String name, String type, String text) {
		Element child = ((Element) getDomNode()).addElement(name);
		if (type != null)
			child.addAttribute("xsi:type", type);
		if (text != null)
			child.addText(text);
		return wrap(child);
	}

	protected void removeChild(String name, int index) {
		Node node = getChildNode(name, index);
		if (node != null)
			node.detach();
	}

	protected void removeAllChild(String name) {
		List nodeList = getDomNode().selectNodes("*[name()='" + name + "']");
		for (int i = 0; i < nodeList.size(); i++) {
			((Node) nodeList.get(i)).detach();
		}
	}
}
