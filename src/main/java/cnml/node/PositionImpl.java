package cnml.node;

/** Wrapper of a Position element: all its members come from BaseTopicTypeImpl. */
public class PositionImpl extends BaseTopicTypeImpl implements Position {
}
