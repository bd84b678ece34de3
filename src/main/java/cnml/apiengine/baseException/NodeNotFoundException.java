package cnml.apiengine.baseException;

/**
 * Thrown by setValueByXPath when the path matches no node that can take a value.
 */
public class NodeNotFoundException extends CNMLException {

	public NodeNotFoundException() {
		super();
	}
}
