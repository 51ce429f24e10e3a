/*
 * Runs AutenticaFile's checks on record files and XML supplies that FileDiProva writes into a
 * JUnit temporary folder. Each test gets a fresh instance from aut, which fills the parameter
 * vector as the dialog does. The checks answer "000" on success or a code beginning with E. A few
 * tests also touch folders under the working root or the relative prog folder.
 */
package talvalix.V9TJUNI1.autentica;

import static org.junit.jupiter.api.Assertions.*;
import static talvalix.V9TJUNI1.autentica.FileDiProva.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJU000.utility.XMLException;
import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;

/** AutenticaFile as the dialog calls it, on files made here; codaut.txt is prog/codaut.txt. */
class AutenticaFileTest {

	@TempDir
	File dir;

	/**
	 * 122 blanks leave the service space with neither flag nor hash, so these supplies read as not
	 * controlled.
	 */
	static final String SST = " ".repeat(122);

	/** as selAvanti: type, contributor CF, no signer, PIN, file name and working copy */
	private AutenticaFile aut(String tipoDoc, String cf, File f) {
		AutenticaFile a = new AutenticaFile();
		// The order of the elements is what setParametriComuni reads. The test path is given both
		// as the file name and as the working copy, so the checks read the test file itself.
		Vector v = new Vector();
		for (String s : new String[] { tipoDoc, cf, "", "1234512345", f.getPath(), f.getPath() })
			v.addElement(s);
		a.setParametriComuni(v);
		return a;
	}

	private static void scriviIn(File f, long pos, String s) throws Exception {
		// "rw" opens the existing file without truncating it; writeBytes keeps the low byte of
		// each char, which is enough for the ASCII written here.
		try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
			r.seek(pos);
			r.writeBytes(s);
		}
	}

	@Test
	void dichiarazioneCorretta() throws Exception {
		File f = dichiarazione(new File(dir, "dich.txt"));
		AutenticaFile a = aut("D1", CF, f);
		assertEquals("000", a.controlliNomeFile(f.getPath()));
		assertEquals("000", a.controllaStrutturaRec());
		assertEquals("000", a.controlli());
		assertEquals("000", a.controlliWarning());
		assertEquals(CF, a.getCF_recA());
	}

	@Test
	void datiNonCoerentiRifiutati() throws Exception {
		File f = dichiarazione(new File(dir, "dich.txt"));
		// Each line sets up one mismatch: type V1 against a UNI00 file gives E12, a CF unlike the
		// records gives EB2, a name with a space gives E03, and a .ccf extension gives E01.
		assertTrue(aut("V1", CF, f).controllaStrutturaRec().startsWith("E12"));
		assertTrue(aut("D1", "RSSMRA80A01H501X", f).controlliDatiComuni().startsWith("EB2"));
		assertTrue(aut("D1", CF, f).controlliNomeFile(dir + "/nome errato.txt").startsWith("E03"));
		assertTrue(aut("D1", CF, f).controlliNomeFile(dir + "/dich.ccf").startsWith("E01"));
	}

	/** the signer found in an earlier file is not carried to the next one */
	@Test
	void firmatarioDelFilePrecedente() throws Exception {
		// The first file has a signer CF at position 892 of record B and is checked first. The
		// second file, UNI13, has none, and a new instance must still pass on it.
		File primo = scrivi(new File(dir, "primo.txt"), record('A', 15, "UNI00", 20, "01", 22, CF), record('B', 1, CF, 892, "VRDLGU70A01H501X"), record('Z'));
		assertEquals("000", aut("D1", CF, primo).controllaStrutturaRec());
		File secondo = scrivi(new File(dir, "secondo.txt"), record('A', 15, "UNI13", 20, "01", 22, CF), record('B', 1, CF), record('Z'));
		AutenticaFile a = aut("D1", CF, secondo);
		assertEquals("000", a.controllaStrutturaRec());
		assertEquals("000", a.controlli());
	}

	/** a line without its terminator, and a blank signer with an office PIN: refused, not a crash */
	@Test
	void fineRecordEPinDiUfficio() throws Exception {
		File f = new File(dir, "senzafine.txt");
		// The record has 1898 characters and no CRLF, which is the case the end-of-record check
		// must reject.
		Files.writeString(f.toPath(), record('A', 15, "UNI00"));
		assertFalse(new AutenticaFile().controlloCaratteriFineRec(f.getPath()));
		assertFalse(new AutenticaFile().controllaDatiUff("", "1234012345"));
	}

	/** the prepared file of a payment (.f24) is looked for as invio/F24/NAME.fcf */
	@Test
	void esistenzaDelPreparato() throws Exception {
		// Only the prepared file exists; no .f24 file is written in dir, and the finally block
		// removes the .fcf even if the assertion fails.
		File fcf = new File(CurrentDirectory.getRoot() + "invio/F24/ESIST7.fcf");
		fcf.getParentFile().mkdirs();
		fcf.createNewFile();
		try {
			assertTrue(new AutenticaFile().controllaEsistenzaFile(dir + "/ESIST7.f24"));
		} finally {
			fcf.delete();
		}
	}

	@Test
	void fornituraXML() throws Exception {
		AutenticaFile a = aut("XS", CF, xml(new File(dir, "iva.xml"), SST, 1));
		// controlloFlagInternet(true) must run before controllaStrutturaXML: without it the same
		// supply gets E12, and with two documents the structure check answers E27.
		assertEquals(" ", a.controlloFlagInternet(true));
		assertEquals("000", a.controllaStrutturaXML());
		assertEquals("000", a.controlli());
		AutenticaFile due = aut("XS", CF, xml(new File(dir, "iva2.xml"), SST, 2));
		due.controlloFlagInternet(true);
		assertTrue(due.controllaStrutturaXML().startsWith("E27"));
		// without the XML route the X supply is refused
		assertTrue(aut("XS", CF, xml(new File(dir, "iva3.xml"), SST, 1)).controllaStrutturaXML().startsWith("E12"));
	}

	@Test
	void intestazioneXML() throws Exception {
		File rec = dichiarazione(new File(dir, "dich.txt"));
		// isXML tells the record file from the XML one. leggiIntestazione returns 0 when the
		// heading is read, -1 with no Intestazione, and -2 when CodiceFornitura is missing. An
		// unclosed tag makes absoluteXML false and throws XMLException.
		assertFalse(new ReadXMLFileSAX(rec.getPath()).isXML());
		File x = xml(new File(dir, "iva.xml"), SST, 1);
		assertTrue(new ReadXMLFileSAX(x.getPath()).isXML());
		assertTrue(new ReadXMLFileSAX(x.getPath()).absoluteXML());
		HashCodeManagerXML h = new HashCodeManagerXML(x.getPath());
		assertEquals(0, h.leggiIntestazione());
		assertEquals("IVF12", h.getIntestazione().getCodiceFornitura());
		File senza = scrivi(new File(dir, "a.xml"), "<?xml version=\"1.0\"?>", "<Altro/>");
		assertEquals(-1, new HashCodeManagerXML(senza.getPath()).leggiIntestazione());
		File senzaCodice = scrivi(new File(dir, "b.xml"), "<?xml version=\"1.0\"?>", "<F><Intestazione/></F>");
		assertEquals(-2, new HashCodeManagerXML(senzaCodice.getPath()).leggiIntestazione());
		File rotto = scrivi(new File(dir, "c.xml"), "<?xml version=\"1.0\"?>", "<F><Intestazione>");
		assertFalse(new ReadXMLFileSAX(rotto.getPath()).absoluteXML());
		assertThrows(XMLException.class, () -> new HashCodeManagerXML(rotto.getPath()).leggiIntestazione());
	}

	@Test
	void hashDelControllo() throws Exception {
		File f = dichiarazione(new File(dir, "dich.txt"));
		// what the control run leaves: RIPEMD-160 of the file (HASH_CODE blank) in HASH_CODE
		scriviIn(f, new GestoreListaAutentica().getStart("UNI00", GestoreListaAutentica.HASH_CODE),
				ripemd(f));
		AutenticaFile a = aut("D1", CF, f);
		assertTrue(a.controlloHash());
		// Records are 1898 characters plus CRLF, so offset 1900 + 20 is character 20 of record B;
		// one changed byte makes the stored hash stop matching.
		scriviIn(f, 1900 + 20, "X");
		assertFalse(a.controlloHash());
		// The hash check must not leave files whose names start with "hashfile" in the relative
		// prog folder.
		assertEquals(0, new File("prog").list((d, n) -> n.startsWith("hashfile")).length);
	}

	@Test
	void flagInternet() throws Exception {
		// The flag is written at the offset getEnd gives for FLAG_CONTROLLATO in the UNI00 layout;
		// before that write the file reads as not controlled (" ").
		int flag = new GestoreListaAutentica().getEnd("UNI00", GestoreListaAutentica.FLAG_CONTROLLATO);
		File f = dichiarazione(new File(dir, "dich.txt"));
		assertEquals(" ", aut("D1", CF, f).controlloFlagInternet());
		scriviIn(f, flag, "1");
		assertEquals("1", aut("D1", CF, f).controlloFlagInternet());
		// In an XML supply the flag is character 15 of the service space.
		File x = xml(new File(dir, "iva.xml"), SST.substring(0, 15) + "1" + SST.substring(16), 1);
		assertEquals("1", aut("XS", CF, x).controlloFlagInternet(true));
	}
}
