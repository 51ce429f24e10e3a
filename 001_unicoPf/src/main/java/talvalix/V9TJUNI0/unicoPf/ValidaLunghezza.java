package talvalix.V9TJUNI0.unicoPf;

import java.awt.TextComponent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Keeps the text of a field to the given length, cutting what is typed beyond it.
 */
public class ValidaLunghezza implements TextListener {

	private int lunghezza = 0;

	public ValidaLunghezza(int lunghezzaMassima) {
		lunghezza = lunghezzaMassima;
	}

	public void textValueChanged(TextEvent e) {
		TextComponent campo = (TextComponent) e.getSource();
		String testo = campo.getText();
		if (testo.length() > lunghezza) {
			// setText fires this listener again, but the text is then within the limit, so it
			// stops. Pasted text is cut too.
			campo.setText(testo.substring(0, lunghezza));
			campo.setCaretPosition(lunghezza);
		}
	}
}
