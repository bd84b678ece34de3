package cnml.node;

/**
 * Wrapper of an element of RelationNodeType; SourceImpl adds its Role and RoleSet through it.
 */
public class RelationNodeTypeImpl extends Dom4jNodeObject implements RelationNodeType {

	/**
	 * Appends a Role child and returns it wrapped.
	 */
	public Role addRole() {
		return (Role) addChild("Role", null, null);
	}

	public RoleSet addRoleSet() {
		return (RoleSet) addChild("RoleSet", null, null);
	}
}
