package cnml.node;

/** A Description element, with no members of its own. */
public interface Description {
}
