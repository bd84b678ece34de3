package cnml.node;

/** Wrapper of a FullName element: the generic members of every node. */
public class FullNameImpl extends Dom4jNodeObject implements FullName {
}
