/*
 * Shows the whole content of a file as the inherited window's text or, if the file cannot be read,
 * a message that names the file.
 */
package talvalix.V9TJU000.utility;

import java.awt.Frame;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import talvalix.V9TJUNI0.unicoPf.FVisual;

/**
 * Shows the content of a file, however long.
 */
public class DFileGiganti extends FVisual {

	public DFileGiganti(Frame parent) {
		super(parent);
		setName("DFileGiganti");
	}

	public void setNomeFile(String nomeFile) {
		try {
			// The whole file is read into memory at once and decoded with the platform's default
			// charset.
			setTesto(new String(Files.readAllBytes(Paths.get(nomeFile))));
		} catch (IOException e) {
			setTesto(" Impossibile leggere il file " + nomeFile + ".");
		}
	}
}
