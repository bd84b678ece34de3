package cnml.node;

/** A NameTitle element, with no members of its own. */
public interface NameTitle {
}
