package talvalix.V9TJUNI0.unicoPf;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends records to a log file, one a line.
 */
public class CreaLog {

	private String nomeFile = "";

	public CreaLog(String nomeFileLog) {
		nomeFile = nomeFileLog;
	}

	public void scriviFileLog(String record) throws IOException {
		// Opened in append mode and closed on each call; a missing file is created.
		try (FileWriter out = new FileWriter(nomeFile, true)) {
			out.write(record + System.lineSeparator());
		}
	}
}
