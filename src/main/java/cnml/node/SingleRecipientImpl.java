package cnml.node;

/** Wrapper of a SingleRecipient element: the generic members of every node. */
public class SingleRecipientImpl extends Dom4jNodeObject implements SingleRecipient {
}
