package cnml.node;

/** A FamilyName element, with no members of its own. */
public interface FamilyName {
}
