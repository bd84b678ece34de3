/*
 * Wraps one dom4j node and lets callers read, change and query the XML beneath it through XPath
 * strings, and add, list and remove its AudioChannelContent children. The wrapped node is set
 * through setDomNode, and the query and edit methods all dereference it, so setDomNode must be
 * called first. Generic lookups turn each found node into a typed wrapper by reflection on its
 * name, while the AudioChannelContent methods build AudioChannelContentImpl wrappers directly.
 * Edits go straight into the shared dom4j tree, so every wrapper over the same node sees them at
 * once.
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

public class AudioChannelContentsImpl implements AudioChannelContents,
		IDom4jNodeObject {

	/**
	 * The only state, null until setDomNode runs; no method checks it, so a query or edit before
	 * that throws NullPointerException.
	 */
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	/**
	 * No check is made, so the wrapper works on the caller's node and can be pointed at another
	 * node at any time.
	 */
	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * 根据xPath获取硬编码节点对象，可以以本节点为起始点也可以以Document为起始点，如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            起始点到所获取节点的xPath
	 * @return 硬编码节点实例
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// （1）读入指定xPath。
		String xpath = "${nodeXPath}";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// （3）xPath构造，根据起始点将形如/A/B的xPath转换为类似A/B的xPath。
		String localPath = XPathBuilder.buildStepLocalPath(xpath);

		// （4）查找结果。
		org.dom4j.Node node = domNode.selectSingleNode(localPath);

		// （5）如果结果为空则返回null。
		if (node == null) {
			return null;
		}

		// （6）获取结果中节点的本地name。
		String name = null;
		// Nodes whose getName is null cannot be mapped to a wrapper class, so they yield null
		// rather than an object.
		name = node.getName();
		if (name == null) {
			return null;
		}

		// （7）约定对应节点类以Impl结尾，全部使用反射以减少硬编码。
		IDom4jNodeObject nodeObject = null;
		Class clazz = null;

		// （8）返回硬编码节点类的实例。
		try {
			// The node name selects a class in this package: a matched AudioChannelContent element
			// gives cnml.node.AudioChannelContentImpl. A missing class, a failed instantiation or
			// a class that does not implement IDom4jNodeObject all reach the catch and return
			// null.
			clazz = Class.forName("cnml.node." + name + "Impl");
			nodeObject = (IDom4jNodeObject) clazz.newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 根据xPath获取符合要求的硬编码节点列表，可以以本节点为起始点。列表中为硬编码节点对象，如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            起始点到所获取列表中所有节点父节点的xPath
	 * @return 硬编码节点列表
	 */
	public List getNodesByXPath(String nodeXPath) {
		// （1）读入指定xPath。
		String xpath = "${nodeXPath}";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// （3）xPath构造，根据起始点将形如/A/B的xPath转换为类似A/B的xPath。
		String localPath = XPathBuilder.buildStepLocalPath(xpath);

		// （4）查找所有结果。
		List nodes = domNode.selectNodes(localPath);

		// （5）如果结果为空则返回null。
		if (nodes == null) {
			return null;
		}

		// （6）逐个处理结果中的节点。
		List result = new ArrayList();
		// With no matches the loop does not run and an empty list is returned. A single node that
		// cannot be wrapped discards the whole result and returns null rather than a partial list.
		for (int i = 0; i < nodes.size(); i++) {
			// （7）根据列表每个元素构造硬编码节点列表。
			org.dom4j.Node oneNode = (org.dom4j.Node) nodes.get(i);
			IDom4jNodeObject nodeObject = null;

			// （8）约定对应节点类以Impl结尾，全部使用反射以减少硬编码。
			Class clazz = null;
			try {
				String name = null;
				name = oneNode.getName();
				if (name != null) {
					// （9）按节点名构造对应的硬编码节点实例。
					clazz = Class.forName("cnml.node." + name + "Impl");
					nodeObject = (IDom4jNodeObject) clazz.newInstance();
					nodeObject.setDomNode(oneNode);
					result.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return result;
	}

	/**
	 * 根据指定xPath获取对应节点内容，可以以本节点为起始点也可以以Document为起始点，如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            对应节点的xPath
	 * @return 节点内容
	 */
	public String getValueByXPath(String nodeXPath) {
		// （1）读入指定xPath。
		String xpath = "${nodeXPath}";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// （3）xPath构造，根据起始点将形如/A/B的xPath转换为类似A/B的xPath。
		String localPath = XPathBuilder.buildLocalPath(xpath);

		// （4）查找结果。
		org.dom4j.Node node = null;
		// Path building uses buildLocalPath, not the buildStepLocalPath of the node lookups. Only
		// the first match is read.
		node = domNode.selectSingleNode(localPath);

		// （5）如果结果为空则返回null。
		if (node == null) {
			return null;
		}

		// （6）返回节点内容。
		return node.getText();
	}

	/**
	 * 根据指定xPath获取相应内容列表，可以以本节点为起始点，但不可以是CDATA节点的内容列表。如果方法调用失败或节点不存在，则返回null。
	 * 
	 * @param nodeXPath
	 *            对应节点的xPath
	 * @return 与节点xPath对应的所有节点的内容列表
	 */
	public List getValuesByXPath(String nodeXPath) {
		// （1）读入指定xPath。
		String xpath = "${nodeXPath}";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// （3）xPath构造，根据起始点将形如/A/B的xPath转换为类似A/B的xPath。
		String localPath = XPathBuilder.buildLocalPath(xpath);

		// （4）查找所有结果。
		List nodes = domNode.selectNodes(localPath);

		// （5）如果结果为空则返回null。
		if (nodes == null) {
			return null;
		}

		// （6）构造节点内容列表。
		List result = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			org.dom4j.Node oneNode = (org.dom4j.Node) nodes.get(i);
			try {
				// Texts follow the order of the matched nodes. A failure on any one node drops the
				// whole list and returns null.
				result.add(oneNode.getText());
			} catch (Exception e) {
				return null;
			}
		}

		return result;
	}

	/**
	 * 获取本节点的xPath，例如：/A/B。
	 * 
	 * @return 本节点的xPath
	 */
	public String getXPath() {
		// getUniquePath gives an absolute path from the document root, not a path relative to this
		// node.
		return domNode.getUniquePath();
	}

	/**
	 * 根据指定xPath查找相应节点，修改该节点的内容。可以以本节点为起始点也可以以Document为起始点，如果方法调用失败或节点不存在，则抛出方法调用异常。无返回值。
	 * 
	 * @param nodeXPath
	 *            对应节点的xPath
	 * @param text
	 *            修改节点内容为text
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws CNMLException {
		// （1）读入指定xPath。
		String xpath = "${nodeXPath}";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// （3）xPath构造，根据起始点将形如/A/B的xPath转换为类似A/B的xPath。
		String localPath = XPathBuilder.buildLocalPath(xpath);

		// （4）查找结果。
		org.dom4j.Node node = domNode.selectSingleNode(localPath);

		// （5）如果结果为空则抛出方法调用异常。
		if (node == null) {
			throw new NodeNotFoundException();
		}

		// （6）修改节点的内容，部分节点以CDATA形式写入。
		String name = null;
		name = node.getName();
		if (null == name) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// The trimmed name decides the storage form. For these four names, all existing children
		// are replaced by one CDATA section holding the text, which assumes the match is an
		// Element.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(text);
			contents.add(cdata);
			((Element) node).setContent(contents);
		} else {
			// Every other node, including an attribute, gets plain text through setText.
			node.setText(text);
		}
	}

	/**
	 * 返回本节点内容的文本形式。该方法代理了org.dom4j.Node类中的asXML()方法。
	 * 
	 * @return 本节点的文本形式内容
	 */
	public String asXML() {
		// （1）硬编码xPath。
		String xpath = ".";

		// （2）xPath构造，根据起始点将形如/A/B的xPath转换为类似A/B的xPath。
		String localPath = XPathBuilder.buildLocalPath(xpath);

		// （3）查找结果。
		org.dom4j.Node node = null;
		// The path "." selects the wrapped node itself, so the result is the XML of domNode
		// together with its descendants.
		node = domNode.selectSingleNode(localPath);

		// （4）如果结果为空则返回null。
		if (node == null) {
			return null;
		}

		// （5）返回节点内容文本形式，调用org.dom4j.Node类中asXML()方法。
		return node.asXML();
	}

	/**
	 * 删除命名为'AudioChannelContent'的子节点。
	 */
	public void removeAudioChannelContent() {
		// （1）硬编码xPath。
		String xpath = "*[name()=\'AudioChannelContent\']";

		// （2）查找需要删除的节点。
		org.dom4j.Node node = domNode.selectSingleNode(xpath);

		// （3）脱离该节点。
		if (node != null) {
			// selectSingleNode returns only the first matching child, so each call removes at most
			// one child. With none, nothing happens.
			node.detach();
		}
	}

	/**
	 * 获取命名为'AudioChannelContent'的子节点，抽象类型为AudioChannelContent，并将该对象返回为节点的扩展类型。
	 * 
	 * @param index
	 *            子节点下标
	 * @return 命名为'AudioChannelContent'的子节点
	 */
	public AudioChannelContent getAudioChannelContent(int index) {
		// （1）硬编码xPath。
		String xpath = "*[name()=\'AudioChannelContent\'][${index}+1]";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

		// （3）查找结果。
		org.dom4j.Node node = null;
		// The index is zero-based and the XPath position is one-based. Index 0 gives [0+1], the
		// first child, and index 2 gives the third. A negative index, or one at or past the child
		// count, matches nothing and returns null.
		node = domNode.selectSingleNode(xpath);

		// （4）如果结果为空则返回null。
		if (node == null) {
			return null;
		}

		// （5）返回扩展对象。
		IDom4jNodeObject nodeObject = new AudioChannelContentImpl();
		nodeObject.setDomNode(node);
		return (AudioChannelContent) nodeObject;
	}

	/**
	 * 获取命名为'AudioChannelContent'的子节点列表，抽象类型为AudioChannelContent，并将各个对象返回为列表中的扩展类型。
	 * 
	 * @return 命名为'AudioChannelContent'的子节点列表
	 */
	public List getAudioChannelContentList() {
		// （1）硬编码xPath。
		String xpath = "*[name()=\'AudioChannelContent\']";

		// （2）查找结果。
		List nodeList = domNode.selectNodes(xpath);

		// （3）建立需要返回的列表。
		List resultList = new java.util.ArrayList();
		// With no such children, selectNodes gives an empty list, so the result is empty rather
		// than null.
		for (int i = 0; i < nodeList.size(); i++) {
			org.dom4j.Node oneNode = (org.dom4j.Node) nodeList.get(i);
			// （4）建立扩展类型实例。
			IDom4jNodeObject nodeObject = new AudioChannelContentImpl();
			nodeObject.setDomNode(oneNode);
			// （5）将扩展类型实例增加到返回列表中。
			resultList.add(nodeObject);
		}

		// （6）返回列表。
		return resultList;
	}

	/**
	 * 创建一个命名为'AudioChannelContent'的扩展类型实例，并将该对象返回，并在本节点中添加一个命名为'AudioChannelContent'的子节点，该子节点为该扩展类型实例的内容。
	 * 
	 * @return 进行增加节点操作后，所返回的增加节点的扩展类型实例
	 */
	public AudioChannelContent addAudioChannelContent() {
		// （1）在本节点中添加子节点。
		Element element = (Element) domNode;
		// addElement appends after the existing children. With n AudioChannelContent children
		// before the call, the new one is found as getAudioChannelContent(n).
		Element added = element.addElement("AudioChannelContent");

		// （2）建立扩展类型实例。
		IDom4jNodeObject nodeObject = new AudioChannelContentImpl();
		nodeObject.setDomNode(added);

		// （3）返回实例。
		return (AudioChannelContent) nodeObject;
	}

	/**
	 * 删除命名为'AudioChannelContent'的子节点。
	 * 
	 * @param index
	 *            命名为'AudioChannelContent'对应子节点的下标
	 */
	public void removeAudioChannelContent(int index) {
		// （1）硬编码xPath。
		String xpath = "*[name()=\'AudioChannelContent\'][${index}+1]";

		// （2）参数替换。
		xpath = StringUtil.replace(xpath, "${index}", String.valueOf(index));

		// （3）查找需要删除的节点。
		org.dom4j.Node node = domNode.selectSingleNode(xpath);

		// （4）脱离该节点。
		if (node != null) {
			// Same zero-based index as getAudioChannelContent. An index out of range removes
			// nothing and raises no error.
			node.detach();
		}

	}

	/**
	 * 删除所有子节点'AudioChannelContent'。
	 */
	public void removeAllAudioChannelContent() {
		// （1）硬编码xPath。
		String xpath = "*[name()=\'AudioChannelContent\']";

		// （2）查找需要删除的节点。
		List nodes = domNode.selectNodes(xpath);

		// （3）逐个删除。
		for (int i = 0; i < nodes.size(); i++) {
			org.dom4j.Node node = (org.dom4j.Node) nodes.get(i);
			// Each selected child is detached from this node. With no matches, the loop does not
			// run.
			node.detach();
		}
	}
}
