package talvalix.V9TJUNI0.unicoPf;

/**
 * Start data of the program: jwsPath is the folder of a downloaded bundle, empty for a desktop run.
 */
public class NewAutenticaFileJws {

	/**
	 * Static, so a single value for the whole program.
	 */
	public static String jwsPath = "";
}
