/*
 * Shows a modeless dialog titled "Errore" with four centred rows and one OK button, 420 by 180
 * pixels and centred on the screen. OK and the window's close box both dispose it. Rows are set
 * one at a time with setRiga1 to setRiga4 and keep their text until changed, so cancellaRighe
 * empties them when the same instance is reused.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows an error message of up to four rows, closed with "OK".
 */
public class DErrore extends Dialog implements ActionListener {

	private Label[] ivjRiga = new Label[4];
	private Button ivjBOk = new Button("OK");

	public DErrore(Frame parent) {
		super(parent);
		setName("DErrore");
		setLayout(new BorderLayout());
		setBackground(Color.lightGray);
		setTitle("Errore");
		Panel righe = new Panel(new GridLayout(4, 1));
		for (int i = 0; i < ivjRiga.length; i++) {
			ivjRiga[i] = new Label("", Label.CENTER);
			ivjRiga[i].setFont(new Font("dialog", Font.PLAIN, 14));
			righe.add(ivjRiga[i]);
		}
		Panel pulsanti = new Panel(new FlowLayout());
		pulsanti.add(ivjBOk);
		add(righe, "Center");
		add(pulsanti, "South");
		ivjBOk.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		// The size is set before setLocationRelativeTo because centring uses the current size.
		setSize(420, 180);
		setLocationRelativeTo(null);
	}

	/**
	 * Only OK is registered with this listener, so every action event closes the dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		dispose();
	}

	public void setRiga1(String testo) {
		ivjRiga[0].setText(testo);
	}

	public void setRiga2(String testo) {
		ivjRiga[1].setText(testo);
	}

	public void setRiga3(String testo) {
		ivjRiga[2].setText(testo);
	}

	public void setRiga4(String testo) {
		ivjRiga[3].setText(testo);
	}

	/** Empties the four rows, so no text of an earlier message is left. */
	public void cancellaRighe() {
		for (int i = 0; i < ivjRiga.length; i++)
			ivjRiga[i].setText("");
	}
}
