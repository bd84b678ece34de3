package cnml.node;

/** A SingleRecipient element, with no members of its own. */
public interface SingleRecipient {
}
