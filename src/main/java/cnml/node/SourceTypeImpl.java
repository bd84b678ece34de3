package cnml.node;

/** Wrapper of a SourceType element: all its members come from BaseTopicTypeImpl. */
public class SourceTypeImpl extends BaseTopicTypeImpl implements SourceType {
}
