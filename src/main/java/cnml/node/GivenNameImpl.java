package cnml.node;

/** Wrapper of a GivenName element: the generic members of every node. */
public class GivenNameImpl extends Dom4jNodeObject implements GivenName {
}
