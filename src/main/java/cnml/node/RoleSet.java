package cnml.node;

/** A RoleSet element, with no members of its own. */
public interface RoleSet {
}
