package talvalix.V9TJUNI0.unicoPf;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Legge dal record A (prima riga) di un file a record i dati lasciati dalla procedura di
 * controllo e ne ricalcola l'hash. Le posizioni vengono da GestoreListaAutentica con i caratteri
 * da 15 a 19 della prima riga come chiave: l'hash e' il campo HASH_CODE; i flag Internet,
 * compilazione e hash sono, in quest'ordine, i tre caratteri che seguono FLAG_CONTROLLATO.
 */
public class HashCodeManager {

	private static String FS = File.separator;
	private String fileIn = "";
	/** la copia di questa istanza, numerata: finalize di un'altra istanza non la tocca */
	private static AtomicInteger copie = new AtomicInteger();
	private String tempFile = CurrentDirectory.getRoot() + "prog" + FS + "hashfile." + copie.incrementAndGet();
	private GestoreListaAutentica GLA = new GestoreListaAutentica();

	public HashCodeManager(String fi) {
		fileIn = fi;
	}

	/**
	 * Hash (HashCodeRipemd) di una copia del file con il campo HASH_CODE a spazi, cosi' che il
	 * risultato sia confrontabile con l'hash letto da readHash. La copia resta fino a delFileTemp
	 * o finalize.
	 */
	public String computeHash() throws Throwable {
		if (new FileCopy(fileIn).copyInto(tempFile) == -1)
			return "";
		// Positions from GLA index characters of the first line; readLine maps each byte to one
		// character, so they are byte offsets in the file too.
		RandomAccessFile file = new RandomAccessFile(tempFile, "rw");
		try {
			// The first line needs at least 20 characters, the key being characters 15 to 19; an
			// empty file gives a null line and the exception goes to the caller.
			String codice = file.readLine().substring(15, 20);
			int inizio = GLA.getStart(codice, GestoreListaAutentica.HASH_CODE);
			file.seek(inizio);
			// Blanks exactly getEnd minus getStart bytes of the copy; fileIn itself is left as it
			// is.
			file.writeBytes(" ".repeat(GLA.getEnd(codice, GestoreListaAutentica.HASH_CODE) - inizio));
		} finally {
			file.close();
		}
		return new HashCodeRipemd(tempFile).computeHash();
	}

	/** il campo HASH_CODE del record A, "" in caso di errore */
	public String readHash() {
		try {
			String riga = primaRiga();
			String codice = riga.substring(15, 20);
			return riga.substring(GLA.getStart(codice, GestoreListaAutentica.HASH_CODE),
					GLA.getEnd(codice, GestoreListaAutentica.HASH_CODE));
		} catch (Throwable e) {
			return "";
		}
	}

	/** "1" se il file non puo' essere trasmesso via Internet; "" in caso di errore */
	public String readFlagInternet() {
		return leggiFlag(0);
	}

	/**
	 * Second flag after FLAG_CONTROLLATO; "" on any error.
	 */
	public String readFlagCompilazione() {
		return leggiFlag(1);
	}

	/** scrive nel file il flag hash: "1" se l'hash torna, uno spazio altrimenti */
	public void setHashFlag(boolean hashOK) throws Throwable {
		RandomAccessFile file = new RandomAccessFile(fileIn, "rw");
		try {
			// Offset 0 is the Internet flag, 1 compilazione, 2 the hash flag written here.
			file.seek(inizioFlag(file.readLine()) + 2);
			file.writeBytes(hashOK ? "1" : " ");
		} finally {
			file.close();
		}
	}

	public void delFileTemp() {
		new File(tempFile).delete();
	}

	public void finalize() {
		delFileTemp();
	}

	private String leggiFlag(int n) {
		try {
			String riga = primaRiga();
			int inizio = inizioFlag(riga) + n;
			return riga.substring(inizio, inizio + 1);
		} catch (Throwable e) {
			return "";
		}
	}

	/** posizione del primo dei tre flag che seguono FLAG_CONTROLLATO */
	private int inizioFlag(String riga) throws IOException {
		int fine = GLA.getEnd(riga.substring(15, 20), GestoreListaAutentica.FLAG_CONTROLLATO);
		// A zero or negative end means the code has no FLAG_CONTROLLATO: the readers turn this
		// into "", setHashFlag passes it on.
		if (fine <= 0)
			throw new IOException("codice fornitura senza FLAG_CONTROLLATO");
		return fine;
	}

	private String primaRiga() throws IOException {
		RandomAccessFile file = new RandomAccessFile(fileIn, "r");
		try {
			return file.readLine();
		} finally {
			file.close();
		}
	}
}
