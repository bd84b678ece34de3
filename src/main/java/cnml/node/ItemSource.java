package cnml.node;

/** A ItemSource element, with no members of its own. */
public interface ItemSource {
}
