package cnml.node;

/** A Numeration element, with no members of its own. */
public interface Numeration {
}
