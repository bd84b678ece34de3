package cnml.node;

/** Wrapper of a FamilyName element: the generic members of every node. */
public class FamilyNameImpl extends Dom4jNodeObject implements FamilyName {
}
