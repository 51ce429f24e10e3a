package talvalix.V9TJUNI0.unicoPf;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.*;

import ca.Iscrizione;

import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJUNI1.autentica.FileDiProva;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;

/**
 * The "Prepara file" jobs driven as a person would, from the prog folder. The final message's "Connetti" is never pressed:
 * it opens the site the message names.
 */
class DialogoPreparaTest extends Finestre {

	static final String PIN = "1234567890";
	static final String ROOT = CurrentDirectory.getRoot();
	/**
	 * Static, so one folder is shared by every test of the class.
	 */
	@TempDir
	static Path dir;

	static void scrivi(Object w, String campo, String testo) throws Exception {
		TextField t = Finestre.campo(w, campo);
		// Set on the event thread and waited for, so the text is in place before the next press.
		EventQueue.invokeAndWait(() -> t.setText(testo));
	}

	/** presses the button and returns the next window showing that text */
	static Window avanti(Window w, String bottone, String attesa) throws Exception {
		Finestre.premi(w, bottone);
		return Finestre.finestra(attesa);
	}

	/** PIN and CF, up to the window naming the file to prepare */
	static Window datiComuni(DAutenticaFileNew d, String cf) throws Exception {
		Window w = Finestre.finestra("Indicare il PINCODE");
		scrivi(d, "ivjTPin", PIN);
		w = avanti(w, "Avanti", "CODICE FISCALE");
		scrivi(d, "ivjTCF11", cf);
		return avanti(w, "Avanti", "Nome del file che contiene");
	}

	/** the prepared file's identification, header and signed content (the signer's CF, then record A) */
	static String[] preparato(File out, int header) throws Exception {
		byte[] b = Files.readAllBytes(out.toPath());
		// The first 10 bytes identify the file and the next header bytes are the clear header;
		// apri gets the rest from offset 10 + header.
		Path p7m = Files.write(dir.resolve(out.getName() + ".p7m"), FileDiProva.apri(b, 10 + header));
		Path chiaro = dir.resolve("chiaro");
		GestoreCertificato gc = new GestoreFirma(ROOT + "prog").getFirmato(p7m.toString(), chiaro.toString());
		return new String[] { new String(b, 0, 10), new String(b, 10, header), gc.getCF(), Files.readAllLines(chiaro).get(0) };
	}

	static String ultimaRiga(String file) throws Exception {
		List<String> l = Files.readAllLines(Path.of(file));
		return l.get(l.size() - 1);
	}

	/**
	 * An unchecked UNI00 declaration: the control package (prog/controllo) checks it and finds it clean. Its record A
	 * has a control version without a date.
	 */
	@Test
	void dichiarazione() throws Exception {
		// At 1697 the control version 010203, with no date after it.
		File f = FileDiProva.scrivi(dir.resolve("DICH7.txt").toFile(), FileDiProva.record('A', 15, "UNI00", 20, "01", 22, FileDiProva.CF, 1697, "010203"),
				FileDiProva.record('B', 1, FileDiProva.CF), FileDiProva.record('Z'));
		File out = new File(ROOT + "invio/Unico/DICH7.ccf");
		out.delete();
		DAutenticaFileNew d = Finestre.apri(f);
		Window w = datiComuni(d, FileDiProva.CF);
		w = avanti(w, "Avanti", "Continua");
		w = avanti(w, "Continua", "E' stato predisposto");
		assertTrue(Finestre.testo(w).contains(out.getPath()));
		// 1919 is the header with a 16-character CF: 16 + 3 for FOL + 1898 of record A + 2 for
		// CRLF.
		String[] p = preparato(out, 1919);
		assertEquals("UNI00GIS*U", p[0]);
		assertEquals(FileDiProva.CF + "FOL" + p[3] + "\r\n", p[1]);
		assertEquals(Iscrizione.CF, p[2]);
		// The PIN ends up in record A, characters 1720 to 1729.
		assertEquals(PIN, p[3].substring(1720, 1730));
		// The last line of flogaut starts with the source path and names the output between @
		// signs.
		assertTrue(ultimaRiga(ROOT + "prog/flogaut").startsWith(f.getPath() + "@"));
		assertTrue(ultimaRiga(ROOT + "prog/flogaut").contains("@" + out.getPath() + "@"));
		// without the control date the details leave the control version out
		Window dettagli = avanti(w, "Dettagli", "Tipo file: UNI00.");
		assertFalse(Finestre.testo(dettagli).contains("controllato con la versione"));
		Finestre.premi(dettagli, "Chiudi");
		Finestre.chiusa(dettagli);
		Finestre.premi(w, "Chiudi");
		Finestre.chiusa(w);
	}

	/** An office PIN (fifth digit 0) is kept in prog/tempUff, for its owner alone; without the signer's CF it is refused. */
	@Test
	void pinDiUfficio() throws Exception {
		Path uff = Path.of(ROOT + "prog/tempUff");
		// Forty X, so the test can wait for this content to be replaced.
		Files.writeString(uff, "X".repeat(40));
		DAutenticaFileNew d = Finestre.apri(FileDiProva.dichiarazione(dir.resolve("UFF7.txt").toFile()));
		Window w = Finestre.finestra("Indicare il PINCODE");
		scrivi(d, "ivjTPin", "1234012345");
		w = avanti(w, "Avanti", "CODICE FISCALE");
		scrivi(d, "ivjTCF11", FileDiProva.CF);
		w = avanti(w, "Avanti", "Nome del file che contiene");
		w = avanti(w, "Avanti", "Continua");
		avanti(w, "Continua", "Errore: E - 26");
		// Polls until the file is rewritten, failing once ATTESA has passed.
		for (long fine = System.currentTimeMillis() + Finestre.ATTESA; Files.readString(uff).startsWith("X"); Thread.sleep(200))
			assertTrue(System.currentTimeMillis() < fine);
		// The PIN followed by a blank, readable and writable by the owner alone;
		// getPosixFilePermissions needs a POSIX file system.
		assertEquals("1234012345 ", Files.readString(uff));
		assertEquals(PosixFilePermissions.fromString("rw-------"), Files.getPosixFilePermissions(uff));
		Files.delete(uff);
	}

	/** the bank details ABI, CAB, account of the tests with the CIN letter Check_Cin gives "0" or "2" for */
	static String cin(boolean giusto) {
		// The account is fixed, so every call gives the same letter: the first one with the wanted
		// answer.
		for (char c = 'A'; ; c++)
			if (new Check_Cin().isCorrect("0306909606000000012345" + c).startsWith(giusto ? "0" : "2"))
				return String.valueOf(c);
	}

	/** A checked F24A0 payment (hash and flag controllato as the control program leaves them), with a wrong CIN first. */
	@Test
	void versamento() throws Throwable {
		// At 1697, 010203 and 12062000 give version 1.2.3 of 12/06/2000, shown later in the
		// details; the 1 at 1711 is the flag controllato.
		File f = FileDiProva.scrivi(dir.resolve("VERS7.f24").toFile(),
				FileDiProva.record('A', 15, "F24A0", 20, "01", 22, FileDiProva.CF, 1697, "01020312062000", 1711, "1"),
				FileDiProva.record('M', 1, FileDiProva.CF, 1868, "EURO000000000012345", 1887, "16/06/2000"),
				FileDiProva.record('V', 1, FileDiProva.CF), FileDiProva.record('Z'));
		// Hash of the file with its field blanked, then written into the file at 1632 as the
		// control program would.
		String hash = new HashCodeManager(f.getPath()).computeHash();
		try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
			r.seek(1632);
			r.writeBytes(hash);
		}
		File out = new File(ROOT + "invio/F24/VERS7.fcf");
		out.delete();
		DAutenticaFileNew d = Finestre.apri(f);
		Window w = datiComuni(d, FileDiProva.CF);
		w = avanti(w, "Avanti", "Indicare le coordinate");
		assertTrue(Finestre.testo(w).contains("Saldo a debito del 16/06/2000 di 000000000012345 EURO"));
		Finestre.premi(w, "?");
		assertTrue(guida().contains("coordinate bancarie"));
		scrivi(d, "ivjTAbi", "03069");
		scrivi(d, "ivjTCab", "09606");
		scrivi(d, "ivjTConto1", "000000012345");
		// a wrong CIN is a mistake the user may go back from
		scrivi(d, "ivjTCin1", cin(false));
		w = avanti(w, "Avanti", "La verifica del CIN ha evidenziato un errore");
		w = avanti(w, "Indietro", "Indicare le coordinate");
		scrivi(d, "ivjTCin1", cin(true));
		w = avanti(w, "Avanti", "Codice ABI             :  03069");
		Finestre.premi(w, "?");
		assertTrue(guida().contains("coordinate bancarie"));
		w = avanti(w, "Dettagli", "SALDO A DEBITO DEL 16/06/2000");
		assertTrue(Finestre.testo(w).contains("Codice CIN       :  " + cin(true)));
		w = avanti(w, "Chiudi", "Codice ABI             :  03069");
		w = avanti(w, "Avanti", "E' stato predisposto");
		assertTrue(Finestre.testo(w).contains(out.getPath()));
		// the details give the control version and date from record A
		assertTrue(Finestre.testo(avanti(w, "Dettagli", "Tipo file: F24A0.")).contains("controllato con la versione 1.2.3 del 12/06/2000."));
		String[] p = preparato(out, 1919);
		assertEquals("F24A0GIS*U", p[0]);
		// ABI, CAB, account and CIN, 5 + 5 + 12 + 1 = 23 characters, sit at 1674 to 1696 of record
		// A.
		assertEquals("0306909606000000012345" + cin(true), p[3].substring(1674, 1697));
		assertEquals(Iscrizione.CF, p[2]);
	}

	/** A UNI00 declaration with the given CF in records A and B, signed by the enrolled key store (GestoreFirma.makeSign) */
	static File firmato(String nome, String cf) throws Exception {
		File f = FileDiProva.scrivi(dir.resolve(nome).toFile(), FileDiProva.record('A', 15, "UNI00", 20, "01", 22, cf), FileDiProva.record('B', 1, cf),
				FileDiProva.record('Z'));
		GestoreFirma gf = new GestoreFirma(ROOT + "prog");
		// setHeader is not called, so the .ccf has no header and apri starts at offset 0.
		gf.makeSign(ROOT + "prog/certstore/FisconlineFIRMA1024.ks", Iscrizione.password(), f.getPath(), f.getPath() + ".ccf", true);
		return Files.write(dir.resolve(nome + ".p7m"), FileDiProva.apri(Files.readAllBytes(Path.of(f.getPath() + ".ccf")), 0)).toFile();
	}

	/** Files already signed by the enrolled key store: the signer's CF is shown and must be the CF in the file. */
	@Test
	void fileFirmato() throws Exception {
		File out = new File(ROOT + "invio/Unico/FIRM7.ccf");
		out.delete();
		DAutenticaFileNew d = Finestre.apri(firmato("FIRM7.txt", FileDiProva.CF));
		Window w = datiComuni(d, FileDiProva.CF);
		assertTrue(Finestre.testo(w).contains("Il file risulta gia' firmato con certificato CA DI PROVA da " + Iscrizione.CF), Finestre.testo(w));
		w = avanti(w, "Avanti", "Continua");
		w = avanti(w, "Continua", "E' stato predisposto");
		String[] p = preparato(out, 1919);
		// An already signed file is marked F where a file signed by the dialog has *.
		assertEquals("UNI00GISFU", p[0]);
		assertEquals(Iscrizione.CF, p[2]);
		Finestre.chiudiTutto();
		// signed by RSSMRA80A01H501U, while the file is of BNCGPP75B02F205O
		d = Finestre.apri(firmato("FIRM8.txt", "BNCGPP75B02F205O"));
		w = datiComuni(d, "BNCGPP75B02F205O");
		w = avanti(w, "Avanti", "Continua");
		w = avanti(w, "Continua", "Errore: E - 30");
		assertTrue(Finestre.testo(w).contains("(" + Iscrizione.CF + ") risulta diverso"));
		assertFalse(new File(ROOT + "invio/Unico/FIRM8.ccf").exists());
		Finestre.chiudiTutto();
		// altered after signing: the signature check fails and the dialog ends there
		Path alterato = firmato("FIRM9.txt", FileDiProva.CF).toPath();
		// ISO-8859-1 maps each byte to one character and back, so only the type changes and the
		// signature no longer holds.
		Files.write(alterato, new String(Files.readAllBytes(alterato), ISO_8859_1).replace("UNI00", "UNI01").getBytes(ISO_8859_1));
		d = Finestre.apri(alterato.toFile());
		w = Finestre.finestra("Fallita la verifica della firma");
		Finestre.premi(w, "OK");
		Finestre.chiusa(w);
		// After the failure message no window of the dialog stays open.
		Thread.sleep(2000);
		for (Window x : Window.getWindows())
			assertFalse(x.isShowing(), Finestre.testo(x));
	}

	/** waits for the help window, returns the text of the page it shows and closes it */
	static String guida() throws Exception {
		for (long fine = System.currentTimeMillis() + Finestre.ATTESA; System.currentTimeMillis() < fine; Thread.sleep(200))
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().equals("Prepara file - Guida")) {
					// The page sits in the JScrollPane that Help adds first to the frame.
					JEditorPane p = (JEditorPane) ((JScrollPane) ((Frame) w).getComponent(0)).getViewport().getView();
					String testo = p.getDocument().getText(0, p.getDocument().getLength());
					w.dispose();
					return testo;
				}
		throw new AssertionError("nessuna guida");
	}

	/** The "?" of each window on the way of a declaration shows the help page. */
	@Test
	void aiuto() throws Exception {
		DAutenticaFileNew d = Finestre.apri(FileDiProva.dichiarazione(dir.resolve("AIUTO7.txt").toFile()));
		Window w = Finestre.finestra("Indicare il PINCODE");
		scrivi(d, "ivjTPin", PIN);
		String[] attese = { "CODICE FISCALE", "Nome del file che contiene", "Continua" };
		// Four windows: PIN, CF, file name and the last one, which is not left with Avanti.
		for (int i = 0; i < 4; i++) {
			Finestre.premi(w, "?");
			assertTrue(guida().contains("Indicare il PINCODE (10 cifre)"));
			// The CF must be in place before leaving the second window, the CF one.
			if (i == 1)
				scrivi(d, "ivjTCF11", FileDiProva.CF);
			if (i < 3)
				w = avanti(w, "Avanti", attese[i]);
		}
		Finestre.premi(w, "Annulla");
		Finestre.chiusa(d);
	}

	/** Harmless mistakes show their message and leave the dialog working: an empty file, a PIN of 9 digits, a CF with a wrong check character. */
	@Test
	void errori() throws Exception {
		DAutenticaFileNew d = Finestre.apri(Files.createFile(dir.resolve("VUOTO7.txt")).toFile());
		Window w = Finestre.finestra("Il file selezionato \u00e8 vuoto");
		// Another file is chosen while the empty-file message is still open.
		Finestre.scegli(d, FileDiProva.dichiarazione(dir.resolve("ERR7.txt").toFile()));
		w = avanti(w, "OK", "Indicare il PINCODE");
		// the list's first entry stays blank when the file's type is the first line of tipodic.txt (leggiProfile)
		assertEquals("", ((Choice) Finestre.campo(d, "ivjChoice1")).getItem(0).trim());
		scrivi(d, "ivjTPin", "123456789");
		w = avanti(w, "Avanti", "Il PINCODE e' composto");
		Finestre.premi(w, "OK");
		Finestre.chiusa(w);
		scrivi(d, "ivjTPin", PIN);
		w = avanti(d, "Avanti", "CODICE FISCALE");
		// A CF whose check character is wrong.
		scrivi(d, "ivjTCF11", "RSSMRA80A01H501X");
		Window e = avanti(w, "Avanti", "Errore nella verifica del codice");
		Finestre.premi(e, "OK");
		Finestre.chiusa(e);
		scrivi(d, "ivjTCF11", FileDiProva.CF);
		avanti(w, "Avanti", "Nome del file che contiene");
	}
}
