/*
 * A dialog that shows a read-only text in a monospaced area that scrolls only vertically. Its
 * "Chiudi" button disposes it, and its "?" button stays hidden until setHelp gives it a page. Both
 * buttons report to actionPerformed, which tells them apart by event source. centra resizes and
 * places whatever component it is given.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows a text to read, with "Chiudi" and, once a help page is set, the "?" button.
 */
public class FVisual extends Dialog implements ActionListener {

	private TextArea ivjTextArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
	protected Button ivjBChiudi = new Button("Chiudi");
	private Button ivjBHelp = new Button("?");
	private String help = "";

	public FVisual(Frame parent) {
		super(parent);
		setName("FVisual");
		setLayout(new BorderLayout());
		setBackground(Color.lightGray);
		ivjTextArea1.setEditable(false);
		ivjTextArea1.setFont(new Font("monospaced", Font.PLAIN, 12));
		ivjBHelp.setFont(new Font("dialog", Font.PLAIN, 20));
		// setHelp is the only code that makes this button visible, so "?" can be pressed only once
		// a page is set.
		ivjBHelp.setVisible(false);
		Panel pulsanti = new Panel(new FlowLayout());
		pulsanti.add(ivjBHelp);
		pulsanti.add(ivjBChiudi);
		add(ivjTextArea1, "Center");
		add(pulsanti, "South");
		ivjBHelp.addActionListener(this);
		ivjBChiudi.addActionListener(this);
		// Closing from the window frame disposes the dialog just as "Chiudi" does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setSize(600, 400);
		setLocationRelativeTo(null);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ivjBHelp)
			Help.visualizza(help);
		if (e.getSource() == ivjBChiudi)
			dispose();
	}

	public void setTesto(String testo) {
		ivjTextArea1.setText(testo);
		// Moving the caret to 0 shows a long text from its start.
		ivjTextArea1.setCaretPosition(0);
	}

	/** Sets the help page the "?" button shows, and shows the button. */
	public void setHelp(String pagina) {
		help = pagina;
		ivjBHelp.setVisible(true);
	}

	/**
	 * Reduces the height of the component by CostantiGlobali.riduzione and centres it on the
	 * screen, moved by X,Y.
	 */
	public void centra(Component componente, int X, int Y) {
		Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dimensione = componente.getSize();
		// The cast truncates: with a riduzione of 0.25, a height of 401 becomes (int) 300.75,
		// which is 300.
		dimensione.height = (int) (dimensione.height * (1.0 - CostantiGlobali.riduzione));
		componente.setSize(dimensione.width, dimensione.height);
		// Centring comes first, then the offset is added: on a 1920-wide screen, a width of 600
		// with X = 10 gives (1920 - 600) / 2 + 10 = 670.
		componente.setLocation((schermo.width - dimensione.width) / 2 + X,
				(schermo.height - dimensione.height) / 2 + Y);
	}
}
