package cnml.node;

/** A GivenName element, with no members of its own. */
public interface GivenName {
}
