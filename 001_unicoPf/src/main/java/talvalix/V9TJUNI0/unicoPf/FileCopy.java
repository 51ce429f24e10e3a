package talvalix.V9TJUNI0.unicoPf;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies a file into another one.
 */
public class FileCopy {

	private String nomeFileIn = "";

	public FileCopy(String fileIn) {
		nomeFileIn = fileIn;
	}
	/**
	 * Copies the file into fileOut. Returns 0, or -1 on failure.
	 */
	public int copyInto(String fileOut) {
		return copyIntoPut(fileOut, new byte[0], 0);
	}
	/**
	 * Writes the first n bytes of head into fileOut, followed by the whole file. Returns 0, or -1
	 * on failure.
	 */
	public int copyIntoPut(String fileOut, byte[] head, int n) {
		// fileOut is opened before anything is written, so it is created or emptied even when the
		// copy then fails.
		try (FileInputStream in = new FileInputStream(nomeFileIn);
			FileOutputStream out = new FileOutputStream(fileOut)) {
			// An n beyond head.length throws IndexOutOfBoundsException, returned as -1.
			out.write(head, 0, n);
			in.transferTo(out);
			return 0;
		} catch (IOException | IndexOutOfBoundsException e) {
			return -1;
		}
	}
}
