package cnml.node;

/** Wrapper of a Role element: the generic members of every node. */
public class RoleImpl extends Dom4jNodeObject implements Role {
}
