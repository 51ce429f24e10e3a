/*
 * Calls four validators directly with sample strings and asserts only on their return values; each
 * test builds its own instance, so nothing is shared between tests and they can run in any order.
 */
package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules the dialog's checks rest on: CIN, partita IVA, PIN and the shortened file names. */
class RegoleTest {

	@Test
	void cinDeiDatiBancari() {
		// isCorrect answers with a string whose first character is a status: here "0" when the CIN
		// matches the bank details, "2" when only the final letter is wrong, and "1" for malformed
		// input, followed by a message.
		Check_Cin cin = new Check_Cin();
		// ABI 05428, CAB 11101, account 000000123456: CIN X
		assertEquals("0", cin.isCorrect("0542811101000000123456X").substring(0, 1));
		assertEquals("2", cin.isCorrect("0542811101000000123456Y").substring(0, 1));
		// incomplete details and characters the CIN cannot weigh are errors with a message
		String incompleto = cin.isCorrect("054281110100000012345X");
		// This string has 22 characters (5 + 5 + 11 + 1), one digit short of the account, so it is
		// malformed rather than a wrong CIN.
		assertEquals("1", incompleto.substring(0, 1));
		assertFalse(incompleto.substring(1).trim().isEmpty());
		// The length is right here, but the "*" among the account digits still gives status "1".
		assertEquals("1", cin.isCorrect("05428111010000001234*6X").substring(0, 1));
	}

	@Test
	void partitaIva() {
		CkPartitaIva pi = new CkPartitaIva();
		assertTrue(pi.controlPartIva("06363391001"));
		// Only the last digit differs from the accepted number; ten digits or a letter are also
		// refused.
		assertFalse(pi.controlPartIva("06363391002"));
		assertFalse(pi.controlPartIva("0636339100"));
		assertFalse(pi.controlPartIva("0636339100A"));
	}

	@Test
	void pin() {
		ControllaPin cp = new ControllaPin();
		assertTrue(cp.Controlla("1234567890"));
		// Ten digits are needed; an all-zero PIN, nine digits or a letter are each refused.
		assertFalse(cp.Controlla("0000000000"));
		assertFalse(cp.Controlla("123456789"));
		assertFalse(cp.Controlla("12345A7890"));
	}

	@Test
	void nomeFileNelleRigheDelDialogo() {
		VerificaLunghezzaNome vln = new VerificaLunghezzaNome();
		String nome = "/home/utente/documenti/dichiarazioni/anno2012/UNICO_ROSSI_MARIO.txt";
		// The path is longer than 46, so the result is "..." plus the last 43 characters of the
		// path, 46 in all; a name within the limit comes back unchanged.
		String riga = vln.controllaLunghezza(nome, 46);
		assertEquals(46, riga.length());
		assertTrue(riga.startsWith("...") && nome.endsWith(riga.substring(3)));
		assertEquals("UNICO.txt", vln.controllaLunghezza("UNICO.txt", 46));
	}
}
