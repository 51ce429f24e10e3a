package talvalix.V9TJUNI0.unicoPf;

import java.awt.Frame;

/**
 * Shows a message of three rows, closed with "OK".
 */
public class DMessaggio2 extends DErrore {

	public DMessaggio2(Frame parent) {
		super(parent);
		setName("DMessaggio2");
		setTitle("Messaggio");
	}

	/**
	 * Passes the text to setRiga2 of DErrore, the second of the three rows.
	 */
	public void setLriga2(String testo) {
		setRiga2(testo);
	}
}
