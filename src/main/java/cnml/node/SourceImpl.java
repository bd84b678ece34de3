/*
 * Wraps one dom4j node, reads and writes it through caller-supplied XPath strings, and turns
 * matched elements into typed wrappers by loading a class named after each element. setDomNode
 * must run before any other call, because every lookup starts from domNode. Role and RoleSet
 * children can be fetched, appended or detached directly. addRole and addRoleSet delegate to a
 * shared RelationNodeTypeImpl, which is first rebound to this same node.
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

public class SourceImpl implements Source, IDom4jNodeObject {

	/**
	 * The wrapped node; it stays null until setDomNode, and the other methods dereference it
	 * without a check.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Later calls start from the new node; wrappers handed out earlier keep the node they were
	 * built with.
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	// Shares this node's DOM element, bound lazily on use
	RelationNodeTypeImpl relationNodeType = new RelationNodeTypeImpl();

	/**
	 * Binding happens whenever the shared object is not on this wrapper's node, so a later
	 * setDomNode on this wrapper moves it to the new node.
	 */
	public RelationNodeType getRelationNodeType() {
		if (relationNodeType.getDomNode() != getDomNode())
			relationNodeType.setDomNode(getDomNode());
		return relationNodeType;
	}

	/**
	 * The first match is wrapped by reflection: an element named Role yields a new
	 * cnml.node.RoleImpl bound to it. Null comes back when nothing matches, the match has no name,
	 * or the class is missing, not instantiable or not an IDom4jNodeObject.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The caller's path goes into a placeholder template; a null argument reaches it as the
		// text "null" through String.valueOf.
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		// Node lookups use the step-local form of the path, while the text getters and
		// setValueByXPath use buildLocalPath.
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
	 * Each match gets its own wrapper, built as in getNodeByXPath. One unnamed match or one
	 * missing Impl class makes the whole call return null instead of a partial list, and no match
	 * gives an empty list.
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
	 * Texts are collected in the order selectNodes returns the matches; a failure on any node
	 * drops the list and returns null.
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

	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Unlike a create method, this never adds a missing target: no match, or a match without a
	 * name, throws NodeNotFoundException.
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
		// For these four element names all existing content, child elements included, is replaced
		// by one CDATA section, so a value like a<b is stored literally instead of escaped.
		if (nodeName.equals("Abstract") || nodeName.equals("Comment") || nodeName.equals("DataContent") || nodeName.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text);
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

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
	 * name() compares the qualified name, so a prefixed element such as x:Role is not found; only
	 * the first Role child is wrapped.
	 */
	public Role getRole() {
		String xpath = "*[name()='Role']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new RoleImpl();
		nodeObject.setDomNode(node);
		return (Role) nodeObject;
	}

	/**
	 * Appends a new Role element on every call, even if one exists, so two calls leave two Role
	 * children and getRole sees the first. A non-Element domNode makes the cast throw
	 * ClassCastException.
	 */
	public Role createRole() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("Role");
		IDom4jNodeObject nodeObject = new RoleImpl();
		nodeObject.setDomNode(element);
		return (Role) nodeObject;
	}

	/**
	 * Detaches just the first Role child and does nothing when there is none.
	 */
	public void removeRole() {
		String xpath = "*[name()='Role']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}

	public RoleSet getRoleSet() {
		String xpath = "*[name()='RoleSet']";
		Node node = null;
		node = domNode.selectSingleNode(xpath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new RoleSetImpl();
		nodeObject.setDomNode(node);
		return (RoleSet) nodeObject;
	}

	public RoleSet createRoleSet() {
		Element parent = (Element) domNode;
		Element element = parent.addElement("RoleSet");
		IDom4jNodeObject nodeObject = new RoleSetImpl();
		nodeObject.setDomNode(element);
		return (RoleSet) nodeObject;
	}

	public void removeRoleSet() {
		String xpath = "*[name()='RoleSet']";
		Node node = domNode.selectSingleNode(xpath);
		if (node != null)
			node.detach();
	}

	/**
	 * Rebinding first makes the new Role land under the current domNode, even after setDomNode
	 * moved this wrapper.
	 */
	public Role addRole() {
		if (relationNodeType.getDomNode() != getDomNode())
			relationNodeType.setDomNode(getDomNode());
		return relationNodeType.addRole();
	}

	public RoleSet addRoleSet() {
		if (relationNodeType.getDomNode() != getDomNode())
			relationNodeType.setDomNode(getDomNode());
		return relationNodeType.addRoleSet();
	}
}
