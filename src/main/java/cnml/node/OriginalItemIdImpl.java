package cnml.node;

/** Wrapper of a OriginalItemId element: the generic members of every node. */
public class OriginalItemIdImpl extends Dom4jNodeObject implements OriginalItemId {
}
