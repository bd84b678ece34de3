package cnml.node;

import java.util.List;

/**
 * The recipients: SingleRecipient and GroupRecipient children addressed by a 0-based index.
 */
public interface SentTo extends NodeObject {

	public void removeSingleRecipient();

	public SingleRecipient getSingleRecipient(int index);

	public List getSingleRecipientList();

	public SingleRecipient addSingleRecipient();

	public void removeSingleRecipient(int index);

	public void removeAllSingleRecipient();

	public void removeGroupRecipient();

	public GroupRecipient getGroupRecipient(int index);

	public List getGroupRecipientList();

	public GroupRecipient addGroupRecipient();

	public void removeGroupRecipient(int index);

	public void removeAllGroupRecipient();
}
