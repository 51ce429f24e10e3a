package talvalix.V9TJU000.utility;

import java.util.Properties;

/**
 * Properties with an add for a key that has been removed.
 */
public class XProperties extends Properties {

	public void add(String chiave, String valore) {
		// An existing value for the key is replaced, as with setProperty.
		setProperty(chiave, valore);
	}
}
