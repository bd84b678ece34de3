/*
 * Runs the generic XPath members through reflection on each of twelve wrapper classes, so one set
 * of assertions covers every class that declares them. The members are node, nodes, value and
 * values lookups, setValueByXPath, getXPath and asXML. Each wrapper is bound to a Y element under
 * an X root in the default namespace, and unprefixed steps must still find its children. A
 * separate test repeats the lookups on a document with that namespace and on one without it.
 */
package cnml.node;

import static org.junit.Assert.*;

import cnml.apiengine.baseException.NodeNotFoundException;
import cnml.apiengine.baseInterface.IDom4jNodeObject;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

/**
 * The generic members, and the path, CDATA and wrapping rules they rest on, on every
 * wrapper that writes them.
 */
public class GenericXPathTest {

	/**
	 * A SendMode with two Name children and an empty Comment. setValueByXPath writes CDATA into
	 * Comment but plain text into Name.
	 */
	private static final String BODY = "<SendMode id='m'><Name>a</Name><Name>b</Name></SendMode><Comment/>";

	/** Each wrapper over a fresh X element in the default namespace holding BODY. */
	private static IDom4jNodeObject[] wrappers() throws Exception {
		IDom4jNodeObject[] wrappers = { new AudioCITypeImpl(), new AudioChannelContentsImpl(),
				new CameraAnglesImpl(), new CameraMotionsImpl(), new CharacterImpl(), new NatureSoundsImpl(),
				new PersonImpl(), new SceneRangesImpl(), new SentToImpl(), new SourceImpl(),
				new SourceInfoImpl(), new SendModeImpl() };
		for (IDom4jNodeObject wrapper : wrappers)
			wrapper.setDomNode(Docs.root("X", "<Y id='1'>" + BODY + "</Y>").element("Y"));
		return wrappers;
	}

	/**
	 * Finds a public method that takes one String parameter per argument. It unwraps
	 * InvocationTargetException so the caller sees the exception the method itself threw, such as
	 * NodeNotFoundException.
	 */
	private static Object call(Object wrapper, String method, String... args) throws Exception {
		Class[] types = new Class[args.length];
		Arrays.fill(types, String.class);
		try {
			// Casting to Object[] makes invoke spread the strings as separate arguments.
			return wrapper.getClass().getMethod(method, types).invoke(wrapper, (Object[]) args);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	@Test
	public void genericMembersWithAndWithoutNamespace() throws Exception {
		// The same content in the default namespace and in no namespace. Every assertion in the
		// loop must hold for both.
		Element[] roots = { Docs.root("Root", "<SourceInfo id='s'>" + BODY + "</SourceInfo>"),
				DocumentHelper.parseText("<Root><SourceInfo id='s'>" + BODY + "</SourceInfo></Root>").getRootElement() };
		for (Element root : roots) {
			SourceInfoImpl info = new SourceInfoImpl();
			info.setDomNode(root.element("SourceInfo"));
			assertTrue(info.getNodeByXPath("SendMode") instanceof SendModeImpl);
			assertNull(info.getNodeByXPath("Missing"));
			// Comment is present, yet the lookup is expected to give null, the same as for a
			// missing name.
			assertNull(info.getNodeByXPath("Comment"));
			assertEquals(2, info.getNodesByXPath("SendMode/Name").size());
			assertEquals("s", info.getValueByXPath("@id"));
			assertEquals("a", info.getValueByXPath("SendMode/Name"));
			// An absolute path starts at the document root, not at the wrapper's element.
			assertEquals("m", info.getValueByXPath("/Root/SourceInfo/SendMode/@id"));
			assertEquals(Arrays.asList("a", "b"), info.getValuesByXPath("SendMode/Name"));
			// Feeding the wrapper's own getXPath back into getNodeByXPath must return the same
			// element.
			assertEquals(root.element("SourceInfo"), ((IDom4jNodeObject) info.getNodeByXPath(info.getXPath())).getDomNode());
			info.setValueByXPath("SendMode/Name", "c");
			assertEquals("c", info.getSendMode().getNameText(0));
			info.setValueByXPath("Comment", "<i>");
			assertTrue(info.asXML().contains("<Comment><![CDATA[<i>]]></Comment>"));
			try {
				// A path with no match throws NodeNotFoundException instead of creating the
				// element.
				info.setValueByXPath("Missing", "x");
				fail();
			} catch (NodeNotFoundException expected) {
			}
		}
	}

	@Test
	public void everyWrapperFindsEachPathFormInDefaultNamespace() throws Exception {
		for (IDom4jNodeObject wrapper : wrappers()) {
			String name = wrapper.getClass().getSimpleName();
			// An arithmetic predicate, 1+1, must select the second Name, b.
			Object second = call(wrapper, "getNodeByXPath", "SendMode/Name[1+1]");
			assertEquals(name, "b", ((NameImpl) second).getDomNode().getText());
			assertEquals(name, 2, ((List) call(wrapper, "getNodesByXPath", "SendMode/Name")).size());
			assertEquals(name, "1", call(wrapper, "getValueByXPath", "@id"));
			assertEquals(name, "m", call(wrapper, "getValueByXPath", "/X/Y/SendMode/@id"));
			assertEquals(name, "b", call(wrapper, "getValueByXPath", ".//Name[2]"));
			assertEquals(name, Arrays.asList("a", "b"), call(wrapper, "getValuesByXPath", "SendMode/Name/text()"));
			String path = (String) call(wrapper, "getXPath");
			// getXPath is absolute, so appending steps to it reaches the children from any
			// wrapper.
			assertEquals(name, "b", call(wrapper, "getValueByXPath", path + "/SendMode/Name[2]"));
			// asXML serializes only the wrapped Y element, not the whole document.
			assertTrue(name, ((String) call(wrapper, "asXML")).startsWith("<Y"));
		}
	}

	@Test
	public void getNodesByXPathIsNullWhenOneMatchHasNoWrapperClass() throws Exception {
		for (IDom4jNodeObject wrapper : wrappers()) {
			String name = wrapper.getClass().getSimpleName();
			// SendMode alone comes back wrapped. Since * also matches Comment and text() matches
			// text nodes, these lookups are expected to give null for the whole list. A path with
			// no match gives an empty list rather than null.
			assertTrue(name, ((List) call(wrapper, "getNodesByXPath", "SendMode")).get(0) instanceof SendModeImpl);
			assertNull(name, call(wrapper, "getNodesByXPath", "*"));
			assertNull(name, call(wrapper, "getNodesByXPath", "SendMode/Name/text()"));
			assertTrue(name, ((List) call(wrapper, "getNodesByXPath", "Missing")).isEmpty());
		}
	}

	@Test
	public void setValueByXPathWritesCdataForContentNamesAndThrowsWithoutANamedMatch() throws Exception {
		for (IDom4jNodeObject wrapper : wrappers()) {
			String name = wrapper.getClass().getSimpleName();
			Element y = (Element) wrapper.getDomNode();
			// Comment gets its value as a CDATA section, while the second Name gets plain text
			// even though the value holds markup characters.
			call(wrapper, "setValueByXPath", "Comment", "a<b>");
			assertTrue(name, y.element("Comment").content().get(0) instanceof CDATA);
			assertEquals(name, "a<b>", y.element("Comment").getText());
			call(wrapper, "setValueByXPath", "SendMode/Name[2]", "c<d>");
			assertEquals(name, "c<d>", y.element("SendMode").elements().get(1).getText());
			assertFalse(name, y.element("SendMode").elements().get(1).content().get(0) instanceof CDATA);
			// A missing element and a path that ends on text nodes both count as having no named
			// match and must throw.
			for (String missing : new String[] { "Missing", "SendMode/Name/text()" }) {
				try {
					call(wrapper, "setValueByXPath", missing, "x");
					fail(name + " " + missing);
				} catch (NodeNotFoundException expected) {
				}
			}
		}
	}
}
