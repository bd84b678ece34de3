package cnml.node;

/** Wrapper of a RoleSet element: the generic members of every node. */
public class RoleSetImpl extends Dom4jNodeObject implements RoleSet {
}
