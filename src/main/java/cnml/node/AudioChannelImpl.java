package cnml.node;

/** Wrapper of a AudioChannel element: all its members come from BaseTopicTypeImpl. */
public class AudioChannelImpl extends BaseTopicTypeImpl implements AudioChannel {
}
