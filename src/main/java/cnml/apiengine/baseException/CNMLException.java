package cnml.apiengine.baseException;

/**
 * Checked failure of a wrapper call, such as content that cannot be parsed or a path that cannot
 * be written.
 */
public class CNMLException extends Exception {

	public CNMLException() {
		super();
	}

	public CNMLException(String message) {
		super(message);
	}
}
