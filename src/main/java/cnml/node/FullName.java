package cnml.node;

/** A FullName element, with no members of its own. */
public interface FullName {
}
