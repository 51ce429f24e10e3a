package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.*;
import static talvalix.V9TJUNI0.unicoPf.Finestre.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI1.autentica.FileDiProva;

/** An XML supply (IVF12, type XS) prepared through the dialog to invio/Unico/NAME.ccf. */
class DialogoXmlTest extends Finestre {

	/** the service space as the control program leaves it: module version and date, flag controllo 1 */
	static final String SST = "010000" + "01012012" + "1" + " ".repeat(107);

	@TempDir
	Path cartella;

	/** opens the dialog on the file, enters PIN and CF and confirms */
	private static void prepara(File file) throws Exception {
		premi(DialogoPreparaTest.datiComuni(apri(file), FileDiProva.CF), "Avanti");
	}

	@Test
	void fornituraControllataFinoAlCcf() throws Exception {
		File file = FileDiProva.xml(cartella.resolve("h8iva.xml").toFile(), SST, 1);
		// the control program's hash, of the file with the hash field blank
		String hash = FileDiProva.ripemd(file);
		// The 40 hex characters of the hash replace positions 18 to 57 of the service space, so it
		// stays 122 long: 18 + 40 + 64.
		FileDiProva.xml(file, SST.substring(0, 18) + hash + SST.substring(58), 1);
		File ccf = new File(CurrentDirectory.getRoot() + "invio/Unico/h8iva.ccf");
		// Removes a .ccf left by an earlier run, so the checks below read only what this run
		// writes.
		ccf.delete();
		prepara(file);
		assertTrue(testo(finestra("E' stato predisposto")).contains("\"Comunicazione annuale dati IVA 2012\""));
		// the header's record A is built from the XML heading with the service space completed:
		// flag hash 1 (the hash matches), then the PIN
		String uscita = new String(Files.readAllBytes(ccf.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(uscita.startsWith("IVF12") && uscita.contains("FOLA              IVF1201" + FileDiProva.CF), uscita.substring(0, 60));
		// The first 15 characters pass through unchanged; positions 15 and 16 stay blank and 17
		// takes the 1.
		assertTrue(uscita.contains(SST.substring(0, 15) + "  1" + hash + "1234567890"));
		// This must return true, which also proves the file was there.
		assertTrue(ccf.delete());
	}

	@Test
	void fornituraNonControllataRifiutata() throws Exception {
		// A service space of 122 blanks carries no controllo flag, so the dialog must refuse and
		// write no .ccf.
		prepara(FileDiProva.xml(cartella.resolve("h8nc.xml").toFile(), " ".repeat(122), 1));
		finestra("risulta controllato. Non e' possibile");
		assertFalse(new File(CurrentDirectory.getRoot() + "invio/Unico/h8nc.ccf").exists());
	}
}
