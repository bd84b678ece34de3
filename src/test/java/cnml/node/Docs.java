package cnml.node;

import cnml.apiengine.baseInterface.IDom4jNodeObject;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Test documents: a root element in the default namespace that real documents carry, wrapped as a
 * caller wraps it.
 */
final class Docs {

	static final String NS = "urn:cnml";

	static Element root(String name, String inner) throws Exception {
		return DocumentHelper.parseText("<" + name + " xmlns='" + NS
				+ "' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>" + inner + "</" + name + ">")
				.getRootElement();
	}

	static <T extends IDom4jNodeObject> T wrap(T wrapper, String name, String inner) throws Exception {
		wrapper.setDomNode(root(name, inner));
		return wrapper;
	}
}
