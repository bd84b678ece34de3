package cnml.node;

/** A GroupRecipient element, with no members of its own. */
public interface GroupRecipient {
}
