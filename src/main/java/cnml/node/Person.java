package cnml.node;

/**
 * A person, with its Name child.
 */
public interface Person extends NodeObject {

	public Name getName();

	public String getNameText();

	public Name createName();

	public Name createNameWithText(String name);

	public void setNameText(String name);

	public Name addNameOfNameComponentType();

	public Name addNameOfLocalStringMetaType();

	public void removeName();
}
