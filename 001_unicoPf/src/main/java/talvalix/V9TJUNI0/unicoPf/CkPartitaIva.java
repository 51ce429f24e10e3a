package talvalix.V9TJUNI0.unicoPf;

/**
 * Checks an Italian partita IVA (or numeric codice fiscale): eleven digits, the last being the
 * check digit of the first ten.
 */
public class CkPartitaIva {

	public boolean controlPartIva(String partitaIva) {
		if (!partitaIva.matches("[0-9]{11}"))
			return false;
		int somma = 0;
		for (int i = 0; i < 10; i++) {
			int cifra = partitaIva.charAt(i) - '0';
			// the digits in even places (2nd, 4th, ...) count doubled, less 9 when over 9
			if (i % 2 == 1)
				cifra = cifra * 2 > 9 ? cifra * 2 - 9 : cifra * 2;
			somma += cifra;
		}
		// A sum of 43 gives check digit 7. A sum of 40 gives 0, hence the final mod 10.
		return (10 - somma % 10) % 10 == partitaIva.charAt(10) - '0';
	}
}
