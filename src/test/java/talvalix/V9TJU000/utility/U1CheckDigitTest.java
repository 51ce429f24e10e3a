package talvalix.V9TJU000.utility;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class U1CheckDigitTest {

	@Test
	void carattereDiControllo() {
		// Same code both times: only the last, the check character, differs.
		assertTrue(new U1CheckDigit("RSSMRA85T10A562S").controllaCorrettezza());
		assertFalse(new U1CheckDigit("RSSMRA85T10A562T").controllaCorrettezza());
	}

	@Test
	void formaDelCodice() {
		// omocodia: digits replaced by letters keep the code valid
		assertTrue(new U1CheckDigit("RSSMRA85T10A56NH").controllaCorrettezza());
		// right check character on a code that is not well formed (no month letter Z)
		assertTrue(new U1CheckDigit("RSSMRA85Z10A562B").controllaCheckDigit());
		assertFalse(new U1CheckDigit("RSSMRA85Z10A562B").controllaCorrettezza());
		// Fifteen characters: with the check character missing the check fails.
		assertFalse(new U1CheckDigit("RSSMRA85T10A562").controllaCheckDigit());
	}
}
