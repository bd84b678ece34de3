/*
 * Checks the text, CDATA and HTML setters of string content elements. HTML that cannot be parsed,
 * or null, must raise CNMLException and leave the existing content as it was. validateType must
 * follow whether the currently wrapped element has child elements.
 */
package cnml.node;

import static org.junit.Assert.*;

import cnml.apiengine.baseException.CNMLException;

import org.dom4j.Element;
import org.junit.Test;

/**
 * The string content elements; then malformed HTML and validateType.
 */
public class ContentTest {

	@Test
	public void character() throws Exception {
		CharacterImpl character = Docs.wrap(new CharacterImpl(), "Character", "old");
		character.setText("plain");
		assertEquals("plain", character.getText());
		assertFalse(character.hasCDATA());
		character.setContentCDATA("<b>kept</b>");
		assertTrue(character.hasCDATA());
		// getXML returns the content with its CDATA markers, while getXMLText returns only the
		// text inside them.
		assertEquals("<![CDATA[<b>kept</b>]]>", character.getXML());
		assertEquals("<b>kept</b>", character.getXMLText());
		character.setContentHTML("<p>one <b>two</b></p>");
		assertTrue(character.getXML().endsWith("one <b>two</b></p>"));
		// The HTML is parsed into elements, so getXMLText joins only the text: "one " and "two".
		assertEquals("one two", character.getXMLText());
		character.setIdAttr("c1");
		character.setEidAttr("e1");
		assertEquals("c1 e1", character.getIdAttr() + " " + character.getEidAttr());
		// The p element added by setContentHTML is a child element, so both validateType calls
		// give false.
		assertFalse(character.validateType());
		assertFalse(character.getStringMetaType().validateType());
	}

	@Test
	public void sourceItemId() throws Exception {
		SourceInfoImpl info = Docs.wrap(new SourceInfoImpl(), "SourceInfo", "<SourceItemId/>");
		SourceItemId itemId = info.getSourceItemId();
		assertEquals("", itemId.getXML());
		itemId.setText("id-1");
		assertEquals("id-1", itemId.getText());
		itemId.setContentCDATA("a&b");
		assertTrue(itemId.hasCDATA());
		assertEquals("a&b", itemId.getXMLText());
		itemId.setContentHTML("<i>x</i>");
		// setContentHTML replaces the CDATA set just before, so hasCDATA turns false.
		assertFalse(itemId.hasCDATA());
		assertTrue(itemId.getXML().endsWith(">x</i>"));
	}

	@Test
	public void malformedHtmlGivesCnmlExceptionAndChangesNothing() throws Exception {
		CharacterImpl character = Docs.wrap(new CharacterImpl(), "Character", "<![CDATA[keep]]>");
		// An unclosed tag and null must each throw. After each attempt, the CDATA from setup must
		// still be the whole content.
		for (String bad : new String[] { "<p>open", null }) {
			try {
				character.setContentHTML(bad);
				fail(bad);
			} catch (CNMLException expected) {
			}
			assertEquals("<![CDATA[keep]]>", character.getXML());
		}
	}

	@Test
	public void validateTypeJudgesTheWrapperCurrentNode() throws Exception {
		Element root = Docs.root("Root", "<Character>text</Character><Character><![CDATA[x]]></Character>"
				+ "<Character><b>x</b></Character>");
		CharacterImpl character = new CharacterImpl();
		// One wrapper is rebound in turn to plain text, to CDATA, and to a child b element. Only
		// the third element has a child element.
		character.setDomNode((Element) root.elements().get(0));
		assertTrue(character.validateType());
		character.setDomNode((Element) root.elements().get(1));
		assertTrue(character.validateType());
		character.setDomNode((Element) root.elements().get(2));
		assertFalse(character.validateType());
		// getStringMetaType also judges the node that is bound now, not the first one.
		assertFalse(character.getStringMetaType().validateType());
	}
}
