package talvalix.V9TJUNI0.unicoPf;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Tells whether a file of records can be sent through the Internet service, which takes files
 * of at most MAX_SOGGETTI subjects: the records other than A (header), B (front page) and Z
 * (tail), one for each subject.
 */
public class ControllaSoggetti {

	private static final int MAX_SOGGETTI = 20;
	private String nomeFile = "";

	public ControllaSoggetti(String nomeFileIn) {
		nomeFile = nomeFileIn;
	}

	/** True when the file can be sent; false also when it cannot be read. */
	public boolean inviaFile() {
		int soggetti = 0;
		try (BufferedReader in = new BufferedReader(new FileReader(nomeFile))) {
			String riga;
			while ((riga = in.readLine()) != null) {
				// Empty lines are skipped. Every other line not starting with A, B or Z counts as
				// one subject.
				if (!riga.isEmpty() && "ABZ".indexOf(riga.charAt(0)) < 0)
					soggetti++;
			}
		} catch (IOException e) {
			return false;
		}
		// Twenty subjects still pass; twenty-one fail.
		return soggetti <= MAX_SOGGETTI;
	}
}
