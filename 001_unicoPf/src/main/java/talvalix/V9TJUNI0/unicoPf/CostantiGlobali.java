package talvalix.V9TJUNI0.unicoPf;

/**
 * Constants shared by the program. On Linux the program runs as its unix ("AIX") build, which
 * writes to invio/Unico and invio/F24 and calls the external tools as "macro.o".
 */
public class CostantiGlobali {

	/**
	 * Case-insensitive test of the first five characters: "Linux" becomes "AIX", and any other
	 * name is kept.
	 */
	public static String SistemaOp = System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5)
			? "AIX" : System.getProperty("os.name");

	/** fraction of the height that centra removes from a dialog */
	public static double riduzione = 0.0;

	public static String getSistemaOp() {
		return SistemaOp;
	}
}
