package cnml.node;

/** A OriginalItemId element, with no members of its own. */
public interface OriginalItemId {
}
