package cnml.node;

/** Wrapper of a Service element, whose getType has codes of its own. */
public class ServiceImpl extends BaseTopicTypeImpl implements Service {

	/**
	 * TopicUseType, or TopicUseMetaType (a kind of it), gives TOPICUSETYPE; anything else or no
	 * xsi:type, for which BaseTopicTypeImpl gives SourceType.BASETOPICTYPE, gives BASETOPICTYPE.
	 */
	public int getType() {
		return super.getType() == SourceType.BASETOPICTYPE ? BASETOPICTYPE : TOPICUSETYPE;
	}
}
