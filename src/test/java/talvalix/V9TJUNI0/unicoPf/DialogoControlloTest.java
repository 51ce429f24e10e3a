package talvalix.V9TJUNI0.unicoPf;

import static org.junit.jupiter.api.Assertions.*;
import static talvalix.V9TJUNI0.unicoPf.Finestre.*;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI1.autentica.FileDiProva;

/**
 * The control package run by the dialog (verificaControllo, chiamaControllo) on an unchecked UNI00
 * file; the clean file going on to the .ccf is DialogoPreparaTest.dichiarazione.
 */
class DialogoControlloTest extends Finestre {

	@TempDir
	Path cartella;

	/**
	 * Opens the dialog on the file, enters PIN and CF and confirms up to the run; with classi set,
	 * the dialog loads the control package from that folder instead of the program's. Returns the
	 * .ccf the preparation gives (removed beforehand).
	 */
	private static File prepara(File file, File classi) throws Exception {
		File ccf = new File(CurrentDirectory.getRoot() + "invio/Unico/" + file.getName().replace(".txt", ".ccf"));
		// Removed first, so the checks on its existence refer to this run alone.
		ccf.delete();
		DAutenticaFileNew d = apri(file);
		finestra("Indicare il PINCODE");
		if (classi != null) {
			// Set by reflection before Avanti, so the run that loads the package uses this folder.
			Field loader = DAutenticaFileNew.class.getDeclaredField("loader");
			loader.setAccessible(true);
			loader.set(d, new LocalClassLoader(classi.getPath()));
		}
		premi(DialogoPreparaTest.datiComuni(d, FileDiProva.CF), "Avanti");
		premi(finestra("Il file selezionato contiene documenti di tipo"), "Continua");
		return ccf;
	}

	@Test
	void recordCortoDaIlRiepilogoConLeAnomalie() throws Exception {
		// Record B is cut to 1000 characters, which the control reports against the expected 1898.
		File ccf = prepara(FileDiProva.scrivi(cartella.resolve("h8cor.txt").toFile(), FileDiProva.record('A', 15, "UNI00", 22, FileDiProva.CF),
				FileDiProva.record('B', 1, FileDiProva.CF).substring(0, 1000), FileDiProva.record('Z')), null);
		Window riepilogo = finestra("sono stati riscontrati alcuni errori");
		premi(riepilogo, "Visualizza");
		Window esito = finestra("Esito del controllo");
		assertEquals("Record 2: lunghezza 1000 invece di 1898", testo(esito).trim());
		premi(esito, "Chiudi");
		chiusa(esito);
		premi(finestra("sono stati riscontrati alcuni errori"), "Annulla");
		chiusa(riepilogo);
		// the preparation has ended: nothing more is shown or written
		Thread.sleep(4000);
		for (Window w : Window.getWindows())
			assertFalse(w.isShowing(), testo(w));
		assertFalse(ccf.exists());
		assertFalse(new File(CurrentDirectory.getRoot() + "prog/tempUNI00.dgn").exists());
	}

	@Test
	void pacchettoNonInstallatoAvvisaEContinua() throws Exception {
		// An empty temporary folder as class folder: the package is not found, a warning shows and
		// the preparation still ends.
		File ccf = prepara(FileDiProva.dichiarazione(cartella.resolve("h8man.txt").toFile()), cartella.toFile());
		premi(finestra("non risulta conforme"), "Continua");
		finestra("E' stato predisposto");
		// delete both proves the .ccf was written and removes it.
		assertTrue(ccf.delete());
	}
}
