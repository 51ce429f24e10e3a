package talvalix.V9TJU000.utility;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

import talvalix.V9TJUNI0.unicoPf.CurrentDirectory;
import talvalix.V9TJUNI0.unicoPf.FileCopy;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Legge intestazione e spazio servizio telematico di una fornitura XML (ReadXMLFileSAX) e ne
 * ricalcola l'hash, da confrontare con quello che la procedura di controllo ha lasciato nello
 * spazio servizio telematico.
 */
public class HashCodeManagerXML {

	private static String FS = File.separator;
	private String nomeFile = "";
	/** la copia di questa istanza, numerata: finalize di un'altra istanza non la tocca */
	private static AtomicInteger copie = new AtomicInteger();
	/**
	 * Each instance gets its own numbered copy under prog, such as hashfilexml.3, so within one
	 * run no two instances share a copy.
	 */
	private String tempFile = CurrentDirectory.getRoot() + "prog" + FS + "hashfilexml." + copie.incrementAndGet();
	private GestioneIntestazioneXML intestazione = null;

	public HashCodeManagerXML(String file) {
		nomeFile = file;
	}

	/**
	 * Chi usa il gestore ("AUTENTICA" per la preparazione): nessuno dei metodi seguenti scrive nel
	 * file.
	 */
	public void setEnabledWriting(String utente) {
	}

	/**
	 * Legge l'intestazione. Ritorna 0, -1 se il file non ha intestazione (non e' una fornitura
	 * XML), -2 se l'intestazione non ha il codice fornitura; XMLException se il file non si legge.
	 */
	public int leggiIntestazione() throws XMLException {
		// Each call uses a new reader. On XMLException the earlier intestazione is kept; otherwise
		// it is replaced, or set to null when the file has none.
		ReadXMLFileSAX lettore = new ReadXMLFileSAX(nomeFile);
		lettore.leggiIntestazione();
		intestazione = lettore.getIntestazione();
		if (intestazione == null)
			return -1;
		if (intestazione.getCodiceFornitura().equals(""))
			return -2;
		return 0;
	}

	public GestioneIntestazioneXML getIntestazione() {
		return intestazione;
	}

	/**
	 * Legge l'intestazione e ritorna lo spazio servizio telematico ("" se manca).
	 */
	public String startUP() throws XMLException {
		// The return code is ignored; a missing intestazione just gives "".
		leggiIntestazione();
		return spazioServizio();
	}

	private String spazioServizio() {
		return intestazione == null ? "" : intestazione.getSpazioServizioTelematico();
	}

	public boolean verificaLunghezzaSST(String sst) {
		return sst.length() == GestioneSpazioServizioTelematicoXML.LUNGHEZZA;
	}

	/** l'hash code dello spazio servizio telematico letto */
	public String readHash() {
		// A missing spazio is padded, so this returns 40 spaces.
		return new GestioneSpazioServizioTelematicoXML(spazioServizio()).getHASHCODE_N();
	}

	/** il flag Internet dello spazio servizio telematico letto: "1" se il file non puo' essere trasmesso via Internet */
	public String readFlagInternet() {
		return new GestioneSpazioServizioTelematicoXML(spazioServizio()).getFLAG_INTERNET_N();
	}

	/**
	 * Hash (HashCodeRipemd) di una copia del file con l'hash code dello spazio servizio
	 * telematico a spazi, cosi' che il risultato sia confrontabile con l'hash code letto. Va
	 * chiamato dopo startUP o leggiIntestazione; la copia resta fino a finalize.
	 */
	public String computeHash() throws Throwable {
		if (new FileCopy(nomeFile).copyInto(tempFile) == -1)
			return "";
		RandomAccessFile file = new RandomAccessFile(tempFile, "rw");
		try {
			byte[] dati = new byte[(int) file.length()];
			file.readFully(dati);
			String tag = "<" + ReadXMLFileSAX.SPAZIO_SERVIZIO + ">";
			// ISO-8859-1 maps each byte to exactly one char, so the index found is also the byte
			// offset for seek.
			int inizio = new String(dati, "ISO-8859-1").indexOf(tag);
			if (inizio != -1) {
				// The hash field is counted from the first character after the tag. Only the first
				// occurrence is blanked; without the tag the copy is hashed unchanged.
				file.seek(inizio + tag.length() + GestioneSpazioServizioTelematicoXML.INIZIO_HASHCODE);
				// writeBytes writes one byte per char, 40 bytes in place, so the length of the
				// file does not change.
				file.writeBytes(GestioneSpazioServizioTelematicoXML.HASHCODE);
			}
		} finally {
			file.close();
		}
		return new HashCodeRipemd(tempFile).computeHashXML(intestazione.getCodiceFornitura());
	}

	/** cancella la copia fatta da computeHash */
	public void finalize() {
		// If the copy does not exist, delete returns false without throwing.
		new File(tempFile).delete();
	}
}
