package cnml.node;

/** Wrapper of a GroupRecipient element: the generic members of every node. */
public class GroupRecipientImpl extends Dom4jNodeObject implements GroupRecipient {
}
