/*
 * Queries GestoreListaAutentica for a supply code it lists (UNI00), one it does not (ZZZ99), a
 * field index past the end of a code's list, and a codes file that cannot be read.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GestoreListaAutenticaTest {

	private GestoreListaAutentica gla = new GestoreListaAutentica();

	@Test
	void posizioniDiUnaFornitura() {
		assertTrue(gla.getCodiceFornitura("UNI00"));
		assertEquals(1632, gla.getStart("UNI00", GestoreListaAutentica.HASH_CODE));
		// The hash field runs from 1632 to 1672, 40 positions, the length of the hash
		// HashCodeRipemd writes.
		assertEquals(1672, gla.getEnd("UNI00", GestoreListaAutentica.HASH_CODE));
		assertEquals("A", gla.getTipoRecord("UNI00"));
		assertEquals("X", gla.getTipoRecord("IVF12"));
		assertEquals("*Dichiarazione UNICO 2000##D1", gla.getTestata("UNI00"));
		String recordA = FileDiProva.record('A', 15, "UNI00", 22, FileDiProva.CF);
		// The description is the supply code padded to eight characters, then the tax code.
		assertEquals("UNI00   " + FileDiProva.CF, gla.getDescrizione(recordA, "UNI00"));
	}

	@Test
	void codiceSconosciuto() {
		assertFalse(gla.getCodiceFornitura("ZZZ99"));
		assertEquals(-1, gla.getStart("ZZZ99", GestoreListaAutentica.HASH_CODE));
		assertEquals(-1, gla.getEnd("ZZZ99", GestoreListaAutentica.HASH_CODE));
		assertNull(gla.getTestata("ZZZ99"));
		assertNull(gla.getDescrizione("x", "ZZZ99"));
		assertEquals("", gla.getTipoRecord("ZZZ99"));
		// a list shorter than the field asked for
		assertEquals(-1, gla.getStart("UNI00", 8));
		assertEquals(0, gla.getEnd("UNI00", 8));
		// a codes file that can't be read lists no code
		GestoreListaAutentica senza = new GestoreListaAutentica("manca/codaut.txt");
		assertFalse(senza.getCodiceFornitura("UNI00"));
		assertEquals(-1, senza.getStart("UNI00", GestoreListaAutentica.HASH_CODE));
	}
}
