package talvalix.V9TJUNI0.unicoPf;

/**
 * Checks a PIN code: ten digits, not all zeros.
 */
public class ControllaPin {

	public boolean Controlla(String pin) {
		// Exactly ten ASCII digits over the whole string; all zeros is refused.
		return pin.matches("[0-9]{10}") && !pin.equals("0000000000");
	}
}
