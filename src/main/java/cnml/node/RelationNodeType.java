package cnml.node;

/**
 * An element that holds Role and RoleSet children.
 */
public interface RelationNodeType {

	public Role addRole();

	public RoleSet addRoleSet();
}
