package cnml.node;

/** Wrapper of a Notation element: all its members come from BaseTopicTypeImpl. */
public class NotationImpl extends BaseTopicTypeImpl implements Notation {
}
