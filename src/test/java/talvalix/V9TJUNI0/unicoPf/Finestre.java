package talvalix.V9TJUNI0.unicoPf;

import ca.Iscrizione;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Drives the "Prepara file" dialog as a person would, from a test running in the prog folder: the
 * file chooser answers with the given file, buttons are pressed on the event thread, windows are
 * found by what they show. The dialog tests extend it: the key store is enrolled before them and
 * the windows are closed after each.
 */
abstract class Finestre {

	/**
	 * The longest wait, in milliseconds, for a window to appear or close. Polling is every 200 ms.
	 */
	static final long ATTESA = 60000;

	/** the signing key store (enrolled once) and the output folders */
	@BeforeAll
	static void iscrizione() throws Exception {
		// Runs once per test class, before any dialog needs the keys.
		Iscrizione.main(new String[0]);
		new File(CurrentDirectory.getRoot() + "invio/Unico").mkdirs();
		new File(CurrentDirectory.getRoot() + "invio/F24").mkdirs();
	}

	@AfterEach
	void chiudi() throws Exception {
		chiudiTutto();
	}

	/** opens the dialog as main does, with the chooser answering with file */
	static DAutenticaFileNew apri(File file) throws Exception {
		DAutenticaFileNew d = new DAutenticaFileNew(new Frame());
		scegli(d, file);
		// A modal setVisible blocks until the dialog closes. It is therefore shown from the event
		// thread, and apri returns at once.
		d.setModal(true);
		EventQueue.invokeLater(() -> d.setVisible(true));
		return d;
	}

	/** a chooser answering with the given file, as a person choosing it */
	static void scegli(DAutenticaFileNew d, File file) throws Exception {
		Field f = DAutenticaFileNew.class.getDeclaredField("ivjFileDialog1");
		f.setAccessible(true);
		// AWT's setVisible(true) ends in show(), so overriding show() displays nothing and only
		// records the choice.
		f.set(d, new FileDialog(new Frame()) {
			@SuppressWarnings("deprecation")
			public void show() {
				// The trailing separator makes getDirectory() + getFile() the full path.
				setDirectory(file.getParent() + File.separator);
				setFile(file.getName());
			}
		});
	}

	/** the text of all the labels and text fields of a window */
	static String testo(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component k : c.getComponents()) {
			// Hidden panels are skipped, so text they still hold cannot match.
			if (!k.isVisible())
				continue;
			if (k instanceof Label)
				sb.append(((Label) k).getText()).append('\n');
			else if (k instanceof TextComponent)
				sb.append(((TextComponent) k).getText()).append('\n');
			else if (k instanceof Container)
				sb.append(testo((Container) k));
		}
		return sb.toString();
	}

	/** waits for a showing window whose title or text holds s */
	static Window finestra(String s) throws InterruptedException {
		long fine = System.currentTimeMillis() + ATTESA;
		while (System.currentTimeMillis() < fine) {
			for (Window w : Window.getWindows()) {
				// Only a Dialog's title is searched; any other window matches only on its text.
				if (w.isShowing() && ((w instanceof Dialog && ((Dialog) w).getTitle().contains(s)) || testo(w).contains(s)))
					return w;
			}
			Thread.sleep(200);
		}
		throw new AssertionError("nessuna finestra con \"" + s + "\"");
	}

	/** waits until the window is gone */
	static void chiusa(Window w) throws InterruptedException {
		long fine = System.currentTimeMillis() + ATTESA;
		while (w.isShowing() && System.currentTimeMillis() < fine)
			Thread.sleep(200);
		// Checked again after the loop, so a window that closes right at the deadline still
		// passes.
		if (w.isShowing())
			throw new AssertionError("finestra ancora aperta: " + testo(w));
	}

	static Button bottone(Container c, String etichetta) {
		for (Component k : c.getComponents()) {
			// The label is trimmed and the button must be showing. The search is depth-first, and
			// the first match wins.
			if (k instanceof Button && ((Button) k).getLabel().trim().equals(etichetta) && k.isShowing())
				return (Button) k;
			if (k instanceof Container) {
				Button b = bottone((Container) k, etichetta);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** presses the button with that label in the window */
	static void premi(Window w, String etichetta) {
		Button b = bottone(w, etichetta);
		if (b == null)
			throw new AssertionError("nessun bottone \"" + etichetta + "\" in: " + testo(w));
		// The event is queued and not waited for; callers wait for its effect with finestra.
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}

	/** a component field of the dialog, by its name in the code */
	static <T> T campo(Object d, String nome) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses.
		Field f = d.getClass().getDeclaredField(nome);
		f.setAccessible(true);
		@SuppressWarnings("unchecked")
		T t = (T) f.get(d);
		return t;
	}

	/** closes every window left open */
	static void chiudiTutto() throws Exception {
		// Waits on the event thread, so the next test starts with every window disposed.
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
