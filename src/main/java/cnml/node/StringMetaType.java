package cnml.node;

/**
 * An element whose content is a plain string.
 */
public interface StringMetaType {

	/**
	 * True when the element holds text or CDATA only, with no child element.
	 */
	public boolean validateType();
}
