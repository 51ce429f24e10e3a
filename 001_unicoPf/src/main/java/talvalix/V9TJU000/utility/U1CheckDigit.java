package talvalix.V9TJU000.utility;

/**
 * Checks an Italian codice fiscale of 16 characters: its form and its check character (the last
 * one), computed from the first fifteen.
 */
public class U1CheckDigit {

	/* valori dei caratteri in posizione dispari (1a, 3a, ...), per 0-9 e per A-Z */
	private static final int[] DISPARI_CIFRE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21 };
	private static final int[] DISPARI_LETTERE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20,
			11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23 };
	/* cognome, nome, anno, mese, giorno, comune, carattere di controllo (cifre anche omocodiche) */
	private static final String FORMA =
			"[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]";

	private String codiceFiscale = "";

	public U1CheckDigit(String cf) {
		codiceFiscale = cf;
	}
	/**
	 * True when the code has 16 letters and digits and its last character is the right check
	 * character.
	 */
	public boolean controllaCheckDigit() {
		// This also bounds the indexes below: c - '0' is 0-9 and c - 'A' is 0-25. Lowercase is
		// refused.
		if (!codiceFiscale.matches("[A-Z0-9]{16}"))
			return false;
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = codiceFiscale.charAt(i);
			// Even i means the 1st, 3rd, ... character, valued by the tables; the others count 0-9
			// or 0-25.
			if (i % 2 == 0)
				somma += Character.isDigit(c) ? DISPARI_CIFRE[c - '0'] : DISPARI_LETTERE[c - 'A'];
			else
				somma += Character.isDigit(c) ? c - '0' : c - 'A';
		}
		// The check letter is 'A' + sum mod 26, so a sum of 27 gives 'B'.
		return codiceFiscale.charAt(15) == (char) ('A' + somma % 26);
	}
	/**
	 * True when the code is well formed and its check character is right.
	 */
	public boolean controllaCorrettezza() {
		return codiceFiscale.matches(FORMA) && controllaCheckDigit();
	}
}
