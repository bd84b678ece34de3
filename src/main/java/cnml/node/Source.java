package cnml.node;

/**
 * A source, with its Role and RoleSet children.
 */
public interface Source extends NodeObject {

	public RelationNodeType getRelationNodeType();

	public Role getRole();

	public Role createRole();

	public void removeRole();

	public RoleSet getRoleSet();

	public RoleSet createRoleSet();

	public void removeRoleSet();

	public Role addRole();

	public RoleSet addRoleSet();
}
