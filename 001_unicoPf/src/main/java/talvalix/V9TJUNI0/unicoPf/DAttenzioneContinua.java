/*
 * Asks how to go on after a warning of eight left-aligned rows, with the buttons ?, Continua,
 * Indietro and Annulla. Each button except ? and the window's close box dispose the dialog and
 * leave the choice in ritorno for getRitorno to return. The ? button shows the page given to
 * setHelp and leaves the dialog open. The dialog is built modeless and is not sized here. So
 * getRitorno gives a real choice only once the dialog has been disposed.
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
 * A warning of eight rows (labels 11 to 18) asking how to go on. getRitorno gives the choice:
 * 1 "Continua", 2 "Indietro" (back to the dialog, also when the window is closed), 3 "Annulla".
 */
public class DAttenzioneContinua extends Dialog implements ActionListener {

	private Label[] ivjLabel = new Label[8];
	private Button ivjBContinua = new Button("Continua");
	private Button ivjBIndietro = new Button("Indietro");
	private Button ivjBAnnulla = new Button("Annulla");
	private Button ivjBHelp = new Button("?");
	private String help = "";
	/**
	 * Starts at 2, so reading the result before any choice gives Indietro.
	 */
	private int ritorno = 2;

	public DAttenzioneContinua(Frame parent) {
		super(parent);
		setName("DAttenzioneContinua");
		setLayout(new BorderLayout());
		setBackground(Color.lightGray);
		Panel righe = new Panel(new GridLayout(8, 1));
		for (int i = 0; i < ivjLabel.length; i++) {
			ivjLabel[i] = new Label("", Label.LEFT);
			ivjLabel[i].setFont(new Font("dialog", Font.PLAIN, 14));
			righe.add(ivjLabel[i]);
		}
		ivjBHelp.setFont(new Font("dialog", Font.PLAIN, 20));
		Panel pulsanti = new Panel(new FlowLayout());
		pulsanti.add(ivjBHelp);
		pulsanti.add(ivjBContinua);
		pulsanti.add(ivjBIndietro);
		pulsanti.add(ivjBAnnulla);
		add(righe, "Center");
		add(pulsanti, "South");
		ivjBHelp.addActionListener(this);
		ivjBContinua.addActionListener(this);
		ivjBIndietro.addActionListener(this);
		ivjBAnnulla.addActionListener(this);
		// Closing the window counts as Indietro and overwrites any earlier value.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				ritorno = 2;
				dispose();
			}
		});
	}

	public void actionPerformed(ActionEvent e) {
		// Help neither disposes the dialog nor changes ritorno, so the user can still choose after
		// reading the page.
		if (e.getSource() == ivjBHelp) {
			Help.visualizza(help);
			return;
		}
		// Reset to Indietro first, so any source other than Continua or Annulla, Indietro
		// included, gives 2.
		ritorno = 2;
		if (e.getSource() == ivjBContinua)
			ritorno = 1;
		if (e.getSource() == ivjBAnnulla)
			ritorno = 3;
		dispose();
	}

	public int getRitorno() {
		return ritorno;
	}

	public void setHelp(String pagina) {
		help = pagina;
	}

	/**
	 * Label numbers start at 11, so label 13 is index 2 of ivjLabel. Every label setter below uses
	 * the same offset.
	 */
	public void setFontLabel13(Font font) {
		ivjLabel[2].setFont(font);
	}

	public void setFontLabel14(Font font) {
		ivjLabel[3].setFont(font);
	}

	public void setLabel11Text(String testo) {
		ivjLabel[0].setText(testo);
	}

	public void setLabel12Text(String testo) {
		ivjLabel[1].setText(testo);
	}

	public void setLabel13Text(String testo) {
		ivjLabel[2].setText(testo);
	}

	public void setLabel14Text(String testo) {
		ivjLabel[3].setText(testo);
	}

	public void setLabel15Text(String testo) {
		ivjLabel[4].setText(testo);
	}

	public void setLabel16Text(String testo) {
		ivjLabel[5].setText(testo);
	}

	public void setLabel17Text(String testo) {
		ivjLabel[6].setText(testo);
	}

	public void setLabel18Text(String testo) {
		ivjLabel[7].setText(testo);
	}
}
