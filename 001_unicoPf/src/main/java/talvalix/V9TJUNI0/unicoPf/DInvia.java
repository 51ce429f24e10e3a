/*
 * Shows the closing message of a preparation: a bold title row above eleven plain rows, which the
 * setters fill, and three buttons. Dettagli opens a second window with the text given to
 * setDettagli and leaves this one open. Connetti asks the system browser to open a fixed address
 * and then closes. Chiudi and the window's close box only close. The dialog is built modeless and
 * is not sized here.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Desktop;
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
import java.net.URI;
import talvalix.V9TJU000.utility.LogError;

/**
 * The final message of the preparation: a title and eleven rows. "Connetti" opens the site named
 * in the message and closes, "Dettagli" shows the details of the preparation, "Chiudi" closes.
 */
public class DInvia extends Dialog implements ActionListener {

	/**
	 * This is the address that Connetti opens. Desktop.browse throws where the desktop is not
	 * supported, and that failure is only logged.
	 */
	private static final String SITO = "http://telematici.agenziaentrate.gov.it";
	private Label ivjLabelTitolo = new Label("", Label.CENTER);
	private Label[] ivjLabel = new Label[11];
	private Button ivjBConnetti = new Button("Connetti");
	private Button ivjBDettagli = new Button("Dettagli");
	private Button ivjBChiudi = new Button("Chiudi");
	private String dettagli = "";

	public DInvia(Frame parent) {
		super(parent);
		setName("DInvia");
		setLayout(new BorderLayout());
		setBackground(Color.lightGray);
		// There are twelve grid rows: the title first, then the eleven labels, which setLabel1Text
		// to setLabel11Text fill at indexes 0 to 10.
		Panel righe = new Panel(new GridLayout(12, 1));
		ivjLabelTitolo.setFont(new Font("dialog", Font.BOLD, 14));
		righe.add(ivjLabelTitolo);
		for (int i = 0; i < ivjLabel.length; i++) {
			ivjLabel[i] = new Label("", Label.LEFT);
			ivjLabel[i].setFont(new Font("dialog", Font.PLAIN, 12));
			righe.add(ivjLabel[i]);
		}
		Panel pulsanti = new Panel(new FlowLayout());
		pulsanti.add(ivjBConnetti);
		pulsanti.add(ivjBDettagli);
		pulsanti.add(ivjBChiudi);
		add(righe, "Center");
		add(pulsanti, "South");
		ivjBConnetti.addActionListener(this);
		ivjBDettagli.addActionListener(this);
		ivjBChiudi.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ivjBDettagli) {
			// The details window is a new modal FVisual with the same owner and title as this
			// dialog. Returning here keeps DInvia open.
			FVisual visual = new FVisual((Frame) getOwner());
			visual.setTitle(getTitle());
			visual.setTesto(dettagli);
			visual.setModal(true);
			visual.show();
			return;
		}
		if (e.getSource() == ivjBConnetti) {
			try {
				Desktop.getDesktop().browse(new URI(SITO));
			} catch (Exception ex) {
				LogError.getLogError().debug("Prepara file - DInvia: connessione non riuscita " + ex);
			}
		}
		// Connetti and Chiudi both reach this line. The close box disposes the dialog through the
		// window listener instead.
		dispose();
	}

	/**
	 * This is the text shown by Dettagli. Until it is set, the details window is empty.
	 */
	public void setDettagli(String testo) {
		dettagli = testo;
	}

	public void setLabelTitoloText(String testo) {
		ivjLabelTitolo.setText(testo);
	}

	public void setLabel1Text(String testo) {
		ivjLabel[0].setText(testo);
	}

	public void setLabel2Text(String testo) {
		ivjLabel[1].setText(testo);
	}

	public void setLabel3Text(String testo) {
		ivjLabel[2].setText(testo);
	}

	public void setLabel4Text(String testo) {
		ivjLabel[3].setText(testo);
	}

	public void setLabel5Text(String testo) {
		ivjLabel[4].setText(testo);
	}

	public void setLabel6Text(String testo) {
		ivjLabel[5].setText(testo);
	}

	public void setLabel7Text(String testo) {
		ivjLabel[6].setText(testo);
	}

	public void setLabel8Text(String testo) {
		ivjLabel[7].setText(testo);
	}

	public void setLabel9Text(String testo) {
		ivjLabel[8].setText(testo);
	}

	public void setLabel10Text(String testo) {
		ivjLabel[9].setText(testo);
	}

	public void setLabel11Text(String testo) {
		ivjLabel[10].setText(testo);
	}
}
