/*
 * Reads an HTML file and shows it in a new frame, one per call. The frame is excluded from
 * application modality, so it takes input while a modal dialog is open. If the file cannot be
 * read, only a debug line is logged and no window appears.
 */
package talvalix.V9TJUNI0.unicoPf;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import talvalix.V9TJU000.utility.LogError;

/**
 * Shows a help page (html) in its own window, usable while a modal dialog is open.
 */
public class Help {

	public static void visualizza(String pagina) {
		try {
			// The bytes are decoded with the platform's default charset.
			JEditorPane testo = new JEditorPane("text/html", new String(Files.readAllBytes(Paths.get(pagina))));
			testo.setEditable(false);
			Frame finestra = new Frame("Prepara file - Guida");
			finestra.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
			finestra.add(new JScrollPane(testo));
			finestra.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// An AWT Frame does nothing on close unless a listener like this one disposes
					// it.
					e.getWindow().dispose();
				}
			});
			finestra.setSize(640, 480);
			finestra.setLocationRelativeTo(null);
			finestra.setVisible(true);
		} catch (IOException e) {
			LogError.getLogError().debug("Prepara file - Help: pagina non trovata <" + pagina + ">");
		}
	}
}
