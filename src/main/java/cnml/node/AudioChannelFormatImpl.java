package cnml.node;

/** Wrapper of a AudioChannelFormat element: all its members come from BaseTopicTypeImpl. */
public class AudioChannelFormatImpl extends BaseTopicTypeImpl implements AudioChannelFormat {
}
