package cnml.node;

/** Wrapper of a CameraMotion element, whose getType has codes of its own. */
public class CameraMotionImpl extends BaseTopicTypeImpl implements CameraMotion {

	/**
	 * TopicUseType, or TopicUseMetaType (a kind of it), gives TOPICUSETYPE; anything else or no
	 * xsi:type, for which BaseTopicTypeImpl gives SourceType.BASETOPICTYPE, gives BASETOPICTYPE.
	 */
	public int getType() {
		return super.getType() == SourceType.BASETOPICTYPE ? BASETOPICTYPE : TOPICUSETYPE;
	}
}
