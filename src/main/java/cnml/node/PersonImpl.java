/*
 * Wraps a dom4j node for a person element and reads and edits the XML beneath it. Every method
 * works on the wrapped domNode, so setDomNode must be called first. The generic XPath methods fill
 * a template with the caller's path and pass it through XPathBuilder. They then either return the
 * matched text or turn each matched node into a wrapper, loading the class cnml.node.<name>Impl by
 * reflection. The Name methods find, create, update or detach child elements whose qualified name
 * is Name, and hand new or found ones back wrapped in NameImpl.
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

public class PersonImpl implements Person, IDom4jNodeObject {

	/**
	 * The wrapped node is shared by all methods and stays null until setDomNode runs, so any call
	 * before then throws NullPointerException. Methods that add children cast it to Element.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {

		// The template is replaced whole by the argument, and String.valueOf turns a null path
		// into the text "null".
		String xpath = "${nodeXPath}";

		xpath = StringUtil.replace(xpath,
				"${nodeXPath}", String.valueOf(nodeXPath));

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

			// Example: a matched element named Name loads cnml.node.NameImpl. A missing class, a
			// failed construction or a class that is not an IDom4jNodeObject lands in the catch
			// and yields null.
			Class clazz = Class.forName("cnml.node." + nodeName + "Impl");

			object = (IDom4jNodeObject) clazz.newInstance();

			object.setDomNode(node);

			return object;

		} catch (Exception e) {

			return null;
		}

	}

	public List getNodesByXPath(String nodeXPath) {

		String xpath = "${nodeXPath}";

		xpath = StringUtil.replace(xpath,
				"${nodeXPath}", String.valueOf(nodeXPath));

		String path = XPathBuilder.buildStepLocalPath(xpath);

		java.util.List nodeList = domNode.selectNodes(path);

		if (nodeList == null) {
			return null;
		}

		List resultList = new ArrayList();
		// An empty match gives an empty list. A single node that has no name or cannot be wrapped
		// makes the whole call return null rather than a partial list.
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;

			try {
				String nodeName = null;

				nodeName = oneNode.getName();

				if (nodeName == null) {
					return null;
				}

				Class clazz = Class.forName("cnml.node." + nodeName + "Impl");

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

		xpath = StringUtil.replace(xpath,
				"${nodeXPath}", String.valueOf(nodeXPath));

		// Unlike the node methods, the value methods use buildLocalPath. The result is the text of
		// the first match only, or null when nothing matches.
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

		xpath = StringUtil.replace(xpath,
				"${nodeXPath}", String.valueOf(nodeXPath));

		String path = XPathBuilder.buildLocalPath(xpath);

		java.util.List nodeList = domNode.selectNodes(path);

		if (nodeList == null) {
			return null;
		}

		java.util.List resultList = new ArrayList();

		// Collects each match's text in document order, and any failure discards what was
		// collected and returns null.
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {

				resultList.add(oneNode.getText());

			} catch (Exception e) {

				return null;
			}

		}

		return resultList;

	}

	public String getXPath() {

		// Returns dom4j's unique path, which locates this node from the document root.
		return domNode.getUniquePath();

	}

	public void setValueByXPath(String nodeXPath, String text)
			throws CNMLException {

		String xpath = "${nodeXPath}";

		xpath = StringUtil.replace(xpath,
				"${nodeXPath}", String.valueOf(nodeXPath));

		String path = XPathBuilder.buildLocalPath(xpath);

		// Only the first match is changed, and no match throws NodeNotFoundException.
		Node node = domNode.selectSingleNode(path);

		if (node == null) {
			throw new NodeNotFoundException();
		}

		String nodeName = null;

		// A match without a name, such as a text node, gives NodeNotFoundException.
		nodeName = node.getName();

		if (nodeName == null) {
			throw new NodeNotFoundException();
		}
		nodeName = nodeName.trim();

		// these elements keep their text as a CDATA section
		if (nodeName.equals("Abstract") || nodeName.equals("Comment")
				|| nodeName.equals("DataContent")
				|| nodeName.equals("LogContent")) {
			// setContent replaces every existing child of the element with this single CDATA
			// section, so earlier text, CDATA or child elements are dropped.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text);
			contents.add(0, contentNode);
			((Element) node).setContent(contents);
		} else {
			// Any other name takes the text through setText, so markup characters are escaped on
			// output instead of being kept in a CDATA section.
			node.setText(text);
		}

		return;

	}

	public String asXML() {

		// Serializes the node reached by the built form of the self path ".", or returns null if
		// that lookup finds nothing.
		String xpath = ".";

		String path = XPathBuilder.buildLocalPath(xpath);

		Node node = null;
		node = domNode.selectSingleNode(path);

		if (node == null) {
			return null;
		}

		return node.asXML();

	}

	public Name getName() {
		String xpath = "*[name()='Name']";

		Node node = null;
		// Queries the raw pattern without XPathBuilder. Because name() compares the qualified
		// name, a prefixed element such as x:Name does not match, and only the first Name child is
		// returned.
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;

		IDom4jNodeObject nameObject = new NameImpl();
		nameObject.setDomNode(node);
		return (Name) nameObject;
	}

	public String getNameText() {
		String xpath = "*[name()='Name']";

		String path = XPathBuilder.buildLocalPath(xpath);

		Node node = null;
		node = domNode.selectSingleNode(path);
		if (node == null)
			return null;

		return node.getText();
	}

	public Name createName() {
		Element parent = (Element) domNode;
		// Appends a new Name child even when one already exists, so repeated calls create
		// duplicates.
		Element nameElement = parent.addElement("Name");
		IDom4jNodeObject nameObject = new NameImpl();
		nameObject.setDomNode(nameElement);
		return (Name) nameObject;
	}

	public Name createNameWithText(String name) {
		Element parent = (Element) domNode;
		Element nameElement = parent.addElement("Name");
		nameElement.addText(name);
		IDom4jNodeObject nameObject = new NameImpl();
		nameObject.setDomNode(nameElement);
		return (Name) nameObject;
	}

	public void setNameText(String name) {
		// Updates the first Name child if there is one and otherwise appends a new one, so each
		// call creates at most one element.
		Node node = domNode.selectSingleNode("*[name()='Name']");
		if (node == null) {
			Element element = (Element) domNode;
			Element newElement = element.addElement("Name");
			newElement.setText(name);

		} else {
			node.setText(name);
		}
	}

	public Name addNameOfNameComponentType() {
		Element parent = (Element) domNode;
		Element nameElement = parent.addElement("Name");
		// Sets xsi:type so the new Name is typed NameComponentType, and the LocalStringMetaType
		// variant below differs only in this value.
		nameElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nameObject = new NameImpl();
		nameObject.setDomNode(nameElement);
		return (Name) nameObject;
	}

	public Name addNameOfLocalStringMetaType() {
		Element parent = (Element) domNode;
		Element nameElement = parent.addElement("Name");
		nameElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nameObject = new NameImpl();
		nameObject.setDomNode(nameElement);
		return (Name) nameObject;
	}

	public void removeName() {
		String xpath = "*[name()='Name']";
		// Detaches only the first matching child, so any later Name children stay.
		Node node = domNode.selectSingleNode(xpath);
		if (node != null) {
			node.detach();
		}
	}

}
