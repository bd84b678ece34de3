package cnml.node;

import org.dom4j.Element;

/**
 * Wrapper of an element of StringMetaType; CharacterImpl checks its content through it.
 */
public class StringMetaTypeImpl extends Dom4jNodeObject implements StringMetaType {

	public boolean validateType() {
		return ((Element) getDomNode()).elements().isEmpty();
	}
}
