package cnml.node;

/** Wrapper of a NameTitle element: the generic members of every node. */
public class NameTitleImpl extends Dom4jNodeObject implements NameTitle {
}
