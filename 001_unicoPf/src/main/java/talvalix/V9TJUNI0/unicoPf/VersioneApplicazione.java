/*
 * Holds the application's version text and codes as public static strings, and derives numeric and
 * short forms from them by fixed-position substrings.
 */
package talvalix.V9TJUNI0.unicoPf;

public class VersioneApplicazione {
	public static String versione = "  Applicazione  \"File Internet\" ( vers. 2.6.5 del 21/06/2012 )";
	public static String numVersione = "2.6.5";
	public static String versioneData = "FI020605210612";
	public static String versioneDataU = "FU020605210612";

	public static String getNumVersione() {
		return numVersione;
	}

	public static String getVersione() {
		return versione;
	}

	public static String getVersioneData() {
		return versioneData;
	}

	public static String getVersioneDataU() {
		return versioneDataU;
	}

	public static int getVersioneNum() {
		// Strips the "FI" prefix from getVersioneRicevute, so "FI265" becomes the int 265.
		return Integer.parseInt(getVersioneRicevute().substring(2));
	}

	public static String getVersioneNum6() {
		// Takes the six characters after the two-letter prefix, giving "020605" from versioneData.
		return getVersioneData().substring(2, 8);
	}
	
	// "FI" followed by the digits of numVersione (e.g. "2.6.5" -> "FI265")
	public static String getVersioneRicevute() {
		return "FI" + getNumVersione().substring(0,1) + getNumVersione().substring(2,3) + getNumVersione().substring(4);
	}
}
