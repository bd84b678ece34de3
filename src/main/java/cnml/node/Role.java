package cnml.node;

/** A Role element, with no members of its own. */
public interface Role {
}
