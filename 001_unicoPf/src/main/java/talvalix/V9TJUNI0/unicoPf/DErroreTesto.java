package talvalix.V9TJUNI0.unicoPf;

import java.awt.Frame;

/**
 * Shows an error text of several lines, closed with "OK".
 */
public class DErroreTesto extends FVisual {

	/** 0: an error that stops the preparation of the file */
	private int tipoErrore = 0;

	public DErroreTesto(Frame parent) {
		super(parent);
		setName("DErroreTesto");
		setTitle("Errore");
		// ivjBChiudi comes from FVisual; only its caption changes here.
		ivjBChiudi.setLabel("OK");
		setSize(420, 300);
		setLocationRelativeTo(null);
	}

	public void setTipoErrore(int tipo) {
		tipoErrore = tipo;
	}
}
