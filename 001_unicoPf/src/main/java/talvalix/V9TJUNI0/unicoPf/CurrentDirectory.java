package talvalix.V9TJUNI0.unicoPf;

import java.io.File;

/**
 * Tells where the program is installed. The program runs either from the installation root
 * (the folder holding "prog") or from the "prog" folder itself.
 */
public class CurrentDirectory {

	private static String FS = File.separator;

	/**
	 * Returns the installation root, absolute and ending with the separator.
	 */
	public static String getRoot() {
		File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
		if (getStato())
			return dir.getPath() + FS;
		// From the prog folder the parent is the root, so working directory R/prog gives R plus
		// the separator.
		return dir.getParent() + FS;
	}
	/**
	 * True when the working directory is the installation root, false when it is "prog".
	 */
	public static boolean getStato() {
		return new File(System.getProperty("user.dir"), "prog").isDirectory();
	}
}
