package talvalix.V9TJUNI0.unicoPf;

import java.awt.Frame;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Shows the result file (.dgn) written by the control of the file.
 */
public class SeqEsito1 extends FVisual {

	private boolean errore = false;

	public SeqEsito1(Frame parent) {
		super(parent);
		setName("SeqEsito1");
		setTitle("Esito del controllo");
	}

	/**
	 * Shows the result file; when it cannot be read nothing is shown and getErrore gives true.
	 */
	public void showDiretta(String fileDgn) {
		// Reset on every call, so getErrore tells only about the last file.
		errore = false;
		try {
			// Read whole with the platform charset; on failure the dialog is not shown.
			setTesto(new String(Files.readAllBytes(Paths.get(fileDgn))));
		} catch (IOException e) {
			errore = true;
			return;
		}
		show();
	}

	public boolean getErrore() {
		return errore;
	}
}
