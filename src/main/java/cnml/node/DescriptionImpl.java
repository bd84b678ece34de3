package cnml.node;

/** Wrapper of a Description element: the generic members of every node. */
public class DescriptionImpl extends Dom4jNodeObject implements Description {
}
