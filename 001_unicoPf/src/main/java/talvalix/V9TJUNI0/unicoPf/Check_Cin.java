package talvalix.V9TJUNI0.unicoPf;

/**
 * Checks the CIN of bank details given as ABI (5) + CAB (5) + account (12) + CIN (1). The result
 * starts with "0" when the CIN is right, "2" when it is wrong, "1" followed by the message when
 * the details cannot be checked.
 */
public class Check_Cin {

	private static final String CIFRE = "0123456789";
	private static final String LETTERE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ-. ";
	/** values of the characters in odd places (1st, 3rd, ...), in the order of LETTERE */
	private static final int[] DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6,
			8, 12, 14, 16, 10, 22, 25, 24, 23, 27, 28, 26 };

	public String isCorrect(String dati) {
		// Anything other than exactly 23 characters is refused before any index is read.
		if (dati.length() != 23)
			return "1 La verifica del CIN non e' possibile:\n i dati bancari sono incompleti.";
		int somma = 0;
		for (int i = 0; i < 22; i++) {
			// a digit counts as the letter in its place: 0 as A, 1 as B, ...
			int valore = CIFRE.indexOf(dati.charAt(i));
			if (valore < 0)
				valore = LETTERE.indexOf(dati.charAt(i));
			if (valore < 0)
				return "1 La verifica del CIN non e' possibile:\n i dati bancari contengono caratteri non ammessi.";
			// Even i means the 1st, 3rd, ... character. The other characters count their own
			// index, 0-28.
			somma += i % 2 == 0 ? DISPARI[valore] : valore;
		}
		// The expected CIN is always a letter A-Z: a sum of 53 gives 53 mod 26 = 1, which is "B".
		if (LETTERE.charAt(somma % 26) != dati.charAt(22))
			return "2 Il codice CIN e' errato.";
		return "0 Il codice CIN e' corretto.";
	}
}
