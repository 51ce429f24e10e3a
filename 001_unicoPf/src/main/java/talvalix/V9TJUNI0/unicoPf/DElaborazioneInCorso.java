package talvalix.V9TJUNI0.unicoPf;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

/**
 * The wait message shown while the file is prepared. It is modal, so show() returns when the
 * preparation disposes it; the user cannot close it.
 */
public class DElaborazioneInCorso extends Dialog {

	private Label ivjLabel3 = new Label("", Label.CENTER);
	private Label ivjLabel4 = new Label("", Label.CENTER);

	public DElaborazioneInCorso(Frame parent) {
		// Modal, so show() blocks the caller until dispose. With no window listener the close box
		// does nothing.
		super(parent, true);
		setName("DElaborazioneInCorso");
		setLayout(new GridLayout(2, 1));
		setBackground(Color.lightGray);
		ivjLabel3.setFont(new Font("dialog", Font.BOLD, 14));
		ivjLabel4.setFont(new Font("dialog", Font.BOLD, 14));
		add(ivjLabel3);
		add(ivjLabel4);
		setSize(260, 120);
		// Called after setSize, so the dialog is centred on the screen with its final size.
		setLocationRelativeTo(null);
	}

	public void setLabel3Text(String testo) {
		ivjLabel3.setText(testo);
	}

	public void setLabel4Text(String testo) {
		ivjLabel4.setText(testo);
	}
}
