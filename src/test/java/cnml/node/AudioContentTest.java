/*
 * Checks the audio content item, its channel contents container and one channel content, each
 * wrapper bound by Docs.wrap to a fresh root in the default namespace. It covers attribute
 * accessors, single children and indexed child lists. Each test parses its own document, so no
 * state carries over between tests.
 */
package cnml.node;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/**
 * The audio content item, its channel contents and one channel content.
 */
public class AudioContentTest {

	@Test
	public void audioContentItem() throws Exception {
		AudioCITypeImpl item = Docs.wrap(new AudioCITypeImpl(), "AudioCI", "");
		item.setIdAttr("a1");
		item.setEidAttr("e1");
		item.setHrefAttr("x.mp3");
		item.setIsEssentialAttr("true");
		assertEquals("a1 e1 x.mp3 true",
				item.getIdAttr() + " " + item.getEidAttr() + " " + item.getHrefAttr() + " " + item.getIsEssentialAttr());
		// Setting an attribute to null removes it, so its getter gives null again.
		item.setHrefAttr(null);
		assertNull(item.getHrefAttr());

		assertNull(item.getMetaInfo());
		MetaInfo metaInfo = item.addMetaInfo();
		// Compares the wrapped DOM nodes rather than the wrapper objects, so the check holds
		// whether or not the getter returns the same wrapper that addMetaInfo returned.
		assertEquals(((MetaInfoImpl) metaInfo).getDomNode(), ((MetaInfoImpl) item.getMetaInfo()).getDomNode());
		item.addDataContent();
		// For DataContent, setValueByXPath stores the markup as a CDATA section instead of parsing
		// it. The asXML check below looks for that section.
		item.setValueByXPath("DataContent", "<p>x</p>");
		assertEquals(Arrays.asList("<p>x</p>"), item.getValuesByXPath("DataContent"));
		assertTrue(((DataContentImpl) item.getDataContent()).asXML().contains("<![CDATA[<p>x</p>]]>"));
		// The wrapper's own path selects the root by name(), so it matches even though the root
		// sits in a default namespace.
		assertEquals("/*[name()='AudioCI']", item.getXPath());
		item.removeMetaInfo();
		item.removeDataContent();
		assertNull(item.getMetaInfo());
		assertNull(item.getDataContent());
	}

	@Test
	public void audioChannelContents() throws Exception {
		AudioChannelContentsImpl contents = Docs.wrap(new AudioChannelContentsImpl(), "AudioChannelContents",
				"<AudioChannelContent id='0'/><AudioChannelContent id='1'/><AudioChannelContent id='2'/>");
		// Indexes are 0-based. Index 1 is the second child, with id 1. Index 3 is past the three
		// parsed children and gives null.
		assertEquals("1", contents.getAudioChannelContent(1).getIdAttr());
		assertNull(contents.getAudioChannelContent(3));
		contents.addAudioChannelContent().setIdAttr("3");
		assertEquals(4, contents.getAudioChannelContentList().size());
		// After the add, the ids are 0,1,2,3. Removing index 1 leaves 0,2,3. The no-argument
		// remove then drops the first child, id 0, which leaves 2 and 3.
		contents.removeAudioChannelContent(1);
		contents.removeAudioChannelContent();
		assertEquals("2", contents.getAudioChannelContent(0).getIdAttr());
		assertEquals("3", contents.getAudioChannelContent(1).getIdAttr());
		contents.removeAllAudioChannelContent();
		assertTrue(contents.getAudioChannelContentList().isEmpty());
	}

	@Test
	public void audioChannelContent() throws Exception {
		AudioChannelContentsImpl contents = Docs.wrap(new AudioChannelContentsImpl(), "AudioChannelContents",
				"<AudioChannelContent scheme='s' topicRef='t' audioChannelId='c1' lang='zh'><Name>left</Name>"
						+ "<Description>front</Description></AudioChannelContent>");
		AudioChannelContent content = contents.getAudioChannelContent(0);
		assertEquals("s t c1 zh", content.getSchemeAttr() + " " + content.getTopicRefAttr() + " "
				+ content.getAudioChannelIdAttr() + " " + content.getLangAttr());
		content.setIdAttr("i");
		content.setEidAttr("e");
		content.setAudioChannelIdAttr("c2");
		// Clearing lang removes the attribute, so the string concatenation prints the word null.
		content.setLangAttr(null);
		assertEquals("i e c2 null",
				content.getIdAttr() + " " + content.getEidAttr() + " " + content.getAudioChannelIdAttr() + " "
						+ content.getLangAttr());
		// The new Name is appended after the parsed one, so the text list keeps document order:
		// left, then right.
		content.addNameWithText("right");
		assertEquals(Arrays.asList("left", "right"), content.getNameTextList());
		assertEquals("front", content.getDescriptionText(0));
		content.removeAllDescription();
		assertTrue(content.getDescriptionList().isEmpty());
	}
}
