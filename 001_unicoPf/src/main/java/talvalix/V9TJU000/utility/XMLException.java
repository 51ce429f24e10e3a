package talvalix.V9TJU000.utility;

/**
 * Un file XML che non si riesce a leggere o ad analizzare.
 */
public class XMLException extends Exception {

	public XMLException(String messaggio) {
		// The cause survives only as text inside the message.
		super(messaggio);
	}
}
