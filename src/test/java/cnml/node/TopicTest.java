/*
 * Checks the topic wrappers built on BaseTopicTypeImpl. Lookup by name must return the interface
 * of that name, and the attributes and the Name and Description groups must behave alike. getType
 * must map each xsi:type to a code. SourceType keeps a separate TOPICUSEMETATYPE code, while
 * CameraMotion and Service count TopicUseMetaType as TOPICUSETYPE.
 */
package cnml.node;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/**
 * The topic nodes; then the Name and Description groups and getType for every
 * xsi:type.
 */
public class TopicTest {

	/**
	 * Each name is an element name and also an interface in cnml.node that the looked-up wrapper
	 * must implement.
	 */
	private static final String[] TOPICS = { "AudioChannel", "AudioChannelFormat", "Notation", "Position",
			"SendMode", "SourceType" };

	@Test
	public void topicNodes() throws Exception {
		StringBuffer body = new StringBuffer();
		for (String name : TOPICS)
			body.append("<" + name + " scheme='s' topicRef='t' id='i' eid='e'><Name>n</Name><Description>d</Description></"
					+ name + ">");
		// A SourceInfoImpl is bound to a Root element. The test relies on the generic lookup
		// working whatever the bound element is called.
		SourceInfoImpl parent = Docs.wrap(new SourceInfoImpl(), "Root", body.toString());
		for (String name : TOPICS) {
			BaseTopicTypeImpl topic = (BaseTopicTypeImpl) parent.getNodeByXPath(name);
			assertTrue(name, Class.forName("cnml.node." + name).isInstance(topic));
			assertEquals(name, "s t i e", topic.getSchemeAttr() + " " + topic.getTopicRefAttr() + " "
					+ topic.getIdAttr() + " " + topic.getEidAttr());
			topic.setSchemeAttr(null);
			assertNull(name, topic.getSchemeAttr());
			topic.addNameWithText("m");
			assertEquals(name, Arrays.asList("n", "m"), topic.getNameTextList());
			assertEquals(name, "d", topic.getDescriptionText(0));
			// With no xsi:type, each topic reports BASETOPICTYPE.
			assertEquals(name, SourceType.BASETOPICTYPE, topic.getType());
		}
	}

	@Test
	public void cameraMotionAndService() throws Exception {
		CameraMotionsImpl motions = Docs.wrap(new CameraMotionsImpl(), "CameraMotions",
				"<CameraMotion scheme='s' topicRef='t'><Name>pan</Name></CameraMotion><Service xsi:type='TopicUseType'/>");
		CameraMotion motion = motions.getCameraMotion(0);
		assertEquals("s t pan", motion.getSchemeAttr() + " " + motion.getTopicRefAttr() + " " + motion.getNameText(0));
		motion.addDescriptionWithText("slow");
		assertEquals("slow", motion.getDescriptionText(0));
		assertEquals(CameraMotion.BASETOPICTYPE, motion.getType());

		// Service is reached through the generic lookup and cast to its interface.
		Service service = (Service) motions.getNodeByXPath("Service");
		service.setTopicRefAttr("t2");
		service.addName();
		assertEquals("t2 1", service.getTopicRefAttr() + " " + service.getNameList().size());
		// TopicUseType gives Service's TOPICUSETYPE.
		assertEquals(Service.TOPICUSETYPE, service.getType());
	}

	@Test
	public void nameAndDescriptionGroupsUseA0BasedIndexAndNullOnAMiss() throws Exception {
		// The SendMode is created under an empty SourceInfo, so both groups start empty.
		SendMode mode = Docs.wrap(new SourceInfoImpl(), "SourceInfo", "").createSendMode();
		assertTrue(mode.getNameList().isEmpty());
		assertTrue(mode.getNameTextList().isEmpty());
		// An empty group gives null for index 0 rather than throwing.
		assertNull(mode.getName(0));
		assertNull(mode.getNameText(0));
		mode.addName();
		mode.addNameOfNameComponentType();
		mode.addNameOfLocalStringMetaType();
		mode.addNameWithText("last");
		// The order is plain, NameComponentType, LocalStringMetaType, then the text. Index 1
		// carries NameComponentType, and index 3 holds "last".
		assertTrue(mode.getName(1) instanceof NameImpl);
		assertEquals("NameComponentType", mode.getName(1).getValueByXPath("@*[name()='xsi:type']"));
		assertEquals("last", mode.getNameText(3));
		// Removing index 1 and then the first child leaves LocalStringMetaType at index 0 and the
		// text Name after it.
		mode.removeName(1);
		mode.removeName();
		assertEquals("LocalStringMetaType", mode.getName(0).getValueByXPath("@*[name()='xsi:type']"));
		assertEquals(2, mode.getNameList().size());
		mode.removeAllName();
		assertTrue(mode.getNameList().isEmpty());

		assertNull(mode.getDescription(0));
		mode.addDescription();
		mode.addDescriptionOfNameComponentType();
		mode.addDescriptionOfLocalStringMetaType();
		mode.addDescriptionWithText("last");
		assertTrue(mode.getDescription(2) instanceof DescriptionImpl);
		// Description children added without text give empty strings in the text list.
		assertEquals(Arrays.asList("", "", "", "last"), mode.getDescriptionTextList());
		// This removes the LocalStringMetaType child, and the next call removes the plain one.
		// That leaves NameComponentType first, which the check reads by name() and position 1.
		mode.removeDescription(2);
		mode.removeDescription();
		assertEquals("NameComponentType",
				mode.getValueByXPath("*[name()='Description'][1]/@*[name()='xsi:type']"));
		assertEquals(2, mode.getDescriptionList().size());
	}

	@Test
	public void getTypeFollowsTheXsiTypeAfterAnyPrefix() throws Exception {
		// A prefix before the local name is ignored. An unknown type, or none at all, gives
		// BASETOPICTYPE.
		String[] types = { " xsi:type='TopicUseMetaType'", " xsi:type='TopicUseType'", " xsi:type='cnml:TopicUseType'",
				" xsi:type='OtherType'", "" };
		int[] topicCodes = { SourceType.TOPICUSEMETATYPE, SourceType.TOPICUSETYPE, SourceType.TOPICUSETYPE,
				SourceType.BASETOPICTYPE, SourceType.BASETOPICTYPE };
		int[] motionCodes = { CameraMotion.TOPICUSETYPE, CameraMotion.TOPICUSETYPE, CameraMotion.TOPICUSETYPE,
				CameraMotion.BASETOPICTYPE, CameraMotion.BASETOPICTYPE };
		for (int i = 0; i < types.length; i++) {
			SourceInfoImpl parent = Docs.wrap(new SourceInfoImpl(), "Root",
					"<SourceType" + types[i] + "/><CameraMotion" + types[i] + "/><Service" + types[i] + "/>");
			assertEquals(types[i], topicCodes[i], parent.getSourceType().getType());
			assertEquals(types[i], motionCodes[i], ((CameraMotion) parent.getNodeByXPath("CameraMotion")).getType());
			assertEquals(types[i], motionCodes[i], ((Service) parent.getNodeByXPath("Service")).getType());
		}
		CameraMotionsImpl motions = Docs.wrap(new CameraMotionsImpl(), "CameraMotions", "");
		// An element made by the typed add reads back TOPICUSETYPE, so the add writes an xsi:type
		// that getType recognizes.
		assertEquals(CameraMotion.TOPICUSETYPE, motions.addCameraMotionOfTopicUseMetaType().getType());
	}
}
