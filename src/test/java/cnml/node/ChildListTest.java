/*
 * Checks the wrappers of repeated children: the plain add, the typed or text add, get by index,
 * remove by index, remove-first and remove-all. Most tests start from one parsed child and add two
 * more. They remove index 1 and then the first child, and check which child is left.
 */
package cnml.node;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.dom4j.Element;
import org.junit.Test;

/**
 * The wrappers of repeated children.
 */
public class ChildListTest {

	/**
	 * Reads xsi:type by name(), so the match does not depend on the namespace bound to the prefix.
	 * The argument must be a Dom4jNodeObject for the cast.
	 */
	private static String xsiType(Object wrapper) {
		return ((Dom4jNodeObject) wrapper).getValueByXPath("@*[name()='xsi:type']");
	}

	@Test
	public void cameraAngles() throws Exception {
		CameraAnglesImpl angles = Docs.wrap(new CameraAnglesImpl(), "CameraAngles", "<CameraAngle id='0'/>");
		CameraAngle added = angles.addCameraAngle();
		assertEquals("TopicUseMetaType", xsiType(angles.addCameraAngleOfTopicUseMetaType()));
		// The plain add appends, so its element is at index 1 after the parsed id 0 child, and the
		// typed add lands at index 2.
		assertEquals(((CameraAngleImpl) added).getDomNode(), ((CameraAngleImpl) angles.getCameraAngle(1)).getDomNode());
		assertEquals(3, angles.getCameraAngleList().size());
		// The children are original, plain and typed. Removing index 1 and then the first child
		// leaves only the typed one, so index 0 carries TopicUseMetaType and index 1 is null.
		angles.removeCameraAngle(1);
		angles.removeCameraAngle();
		assertEquals("TopicUseMetaType", xsiType(angles.getCameraAngle(0)));
		assertNull(angles.getCameraAngle(1));
		angles.removeAllCameraAngle();
		assertTrue(angles.getCameraAngleList().isEmpty());
	}

	@Test
	public void cameraMotions() throws Exception {
		CameraMotionsImpl motions = Docs.wrap(new CameraMotionsImpl(), "CameraMotions", "<CameraMotion id='0'/>");
		motions.addCameraMotion().setSchemeAttr("s");
		assertEquals("TopicUseMetaType", xsiType(motions.addCameraMotionOfTopicUseMetaType()));
		assertEquals("s", motions.getCameraMotion(1).getSchemeAttr());
		assertEquals(3, motions.getCameraMotionList().size());
		motions.removeCameraMotion(1);
		motions.removeCameraMotion();
		// The surviving child was added with TopicUseMetaType, and getType is expected to report
		// it as TOPICUSETYPE.
		assertEquals(CameraMotion.TOPICUSETYPE, motions.getCameraMotion(0).getType());
		assertNull(motions.getCameraMotion(1));
		motions.removeAllCameraMotion();
		assertTrue(motions.getCameraMotionList().isEmpty());
	}

	@Test
	public void natureSounds() throws Exception {
		NatureSoundsImpl sounds = Docs.wrap(new NatureSoundsImpl(), "NatureSounds", "<NatureSound>rain</NatureSound>");
		sounds.addNatureSoundWithText("wind");
		sounds.addNatureSound();
		// The text list is rain, wind, and then an empty string for the child added without text.
		// Index 3 is past the end and gives null.
		assertEquals("wind", sounds.getNatureSoundText(1));
		assertNull(sounds.getNatureSoundText(3));
		assertEquals(Arrays.asList("rain", "wind", ""), sounds.getNatureSoundTextList());
		assertEquals("rain", ((NatureSoundImpl) sounds.getNatureSound(0)).getDomNode().getText());
		assertEquals(3, sounds.getNatureSoundList().size());
		sounds.removeNatureSound(1);
		sounds.removeNatureSound();
		// Removing wind, then rain, leaves only the empty child.
		assertEquals(1, sounds.getNatureSoundList().size());
		sounds.removeAllNatureSound();
		assertTrue(sounds.getNatureSoundTextList().isEmpty());
	}

	@Test
	public void sceneRanges() throws Exception {
		SceneRangesImpl ranges = Docs.wrap(new SceneRangesImpl(), "SceneRanges", "<SceneRange id='0'/>");
		ranges.addSceneRange();
		assertEquals("TopicUseMetaType", xsiType(ranges.addSceneRangeOfTopicUseMetaType()));
		assertEquals(3, ranges.getSceneRangeList().size());
		ranges.removeSceneRange(1);
		ranges.removeSceneRange();
		assertEquals("TopicUseMetaType", xsiType(ranges.getSceneRange(0)));
		assertNull(ranges.getSceneRange(1));
		ranges.removeAllSceneRange();
		assertTrue(ranges.getSceneRangeList().isEmpty());
	}

	@Test
	public void sentTo() throws Exception {
		// Single and group recipients are interleaved. Each list counts only elements of its own
		// name, so SingleRecipient index 1 is b, skipping the GroupRecipient between them.
		SentToImpl sentTo = Docs.wrap(new SentToImpl(), "SentTo",
				"<SingleRecipient>a</SingleRecipient><GroupRecipient>g</GroupRecipient><SingleRecipient>b</SingleRecipient>");
		sentTo.addSingleRecipient();
		sentTo.addGroupRecipient();
		assertEquals(3, sentTo.getSingleRecipientList().size());
		assertEquals(2, sentTo.getGroupRecipientList().size());
		assertEquals("b", ((SingleRecipientImpl) sentTo.getSingleRecipient(1)).getDomNode().getText());
		assertEquals("g", ((GroupRecipientImpl) sentTo.getGroupRecipient(0)).getDomNode().getText());
		sentTo.removeSingleRecipient(1);
		sentTo.removeSingleRecipient();
		// The groups are g and the added one. Removing index 1 leaves g, and the next remove
		// leaves none, so index 0 gives null.
		sentTo.removeGroupRecipient(1);
		assertEquals(1, sentTo.getSingleRecipientList().size());
		sentTo.removeGroupRecipient();
		assertNull(sentTo.getGroupRecipient(0));
		// A group is added again so that removeAllGroupRecipient runs on a list that is not empty.
		// After both remove-all calls the root has no child elements.
		sentTo.addGroupRecipient();
		sentTo.removeAllSingleRecipient();
		sentTo.removeAllGroupRecipient();
		assertTrue(((Element) sentTo.getDomNode()).elements().isEmpty());
	}
}
