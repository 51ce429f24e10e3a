package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VersioneApplicazioneTest {

	@Test
	void versioneRicevute() {
		assertEquals("FI265", VersioneApplicazione.getVersioneRicevute());
		assertEquals(265, VersioneApplicazione.getVersioneNum());
		assertEquals("020605", VersioneApplicazione.getVersioneNum6());
	}
}
