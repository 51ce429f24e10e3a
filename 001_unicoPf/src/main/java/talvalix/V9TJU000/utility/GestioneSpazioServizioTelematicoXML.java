package talvalix.V9TJU000.utility;

/**
 * Lo spazio servizio telematico di una fornitura XML: un testo di LUNGHEZZA caratteri che la
 * procedura di controllo compila nel file e che la preparazione, completato, riporta nel record A
 * dalla posizione 1697. Campi (inizio, lunghezza): versione modulo di controllo (0, 6), data
 * modulo di controllo (6, 8), flag controllo (14, 1), flag Internet (15, 1), flag compilazione
 * (16, 1), flag hash (17, 1), hash code (18, 40), PIN code (58, 10), hash di autenticazione
 * (68, 40), codice applicazione (108, 14). Un valore piu' corto del campo e' completato con spazi,
 * uno piu' lungo e' troncato.
 */
public class GestioneSpazioServizioTelematicoXML {

	/** hash code di uno spazio nuovo: 40 spazi */
	public static String HASHCODE = "                                        ";
	/**
	 * The last field, codice applicazione, ends at exactly 108 + 14 = 122, so every leggi stays
	 * inside the buffer.
	 */
	static final int LUNGHEZZA = 122;
	static final int INIZIO_HASHCODE = 18;

	private StringBuffer spazio;

	public GestioneSpazioServizioTelematicoXML() {
		this("");
	}

	/** lo spazio letto da un file, completato con spazi o troncato a LUNGHEZZA */
	public GestioneSpazioServizioTelematicoXML(String sst) {
		// With no argument this gives 122 spaces.
		spazio = new StringBuffer(completa(sst, LUNGHEZZA));
	}

	private static String completa(String valore, int n) {
		// Pads on the right and cuts to n. With n = 6, "12" gives "12    " and "1234567" gives
		// "123456". A null value is formatted as "null" and padded.
		return String.format("%-" + n + "." + n + "s", valore);
	}

	private String leggi(int inizio, int n) {
		return spazio.substring(inizio, inizio + n);
	}

	private void scrivi(int inizio, int n, String valore) {
		// The replacement is always n characters long, so the length stays LUNGHEZZA and the other
		// fields keep their offsets.
		spazio.replace(inizio, inizio + n, completa(valore, n));
	}

	public String getVERSIONE_MODULO_CONTROLLO_N() {
		return leggi(0, 6);
	}
	public void setVERSIONE_MODULO_CONTROLLO_N(String v) {
		scrivi(0, 6, v);
	}
	public String getDATA_MODULO_CONTROLLO_N() {
		return leggi(6, 8);
	}
	public void setDATA_MODULO_CONTROLLO_N(String v) {
		scrivi(6, 8, v);
	}
	public String getFLAG_CONTROLLO_N() {
		return leggi(14, 1);
	}
	public void setFLAG_CONTROLLO_N(String v) {
		scrivi(14, 1, v);
	}
	public String getFLAG_INTERNET_N() {
		return leggi(15, 1);
	}
	public String getFLAG_COMPILAZIONE_N() {
		return leggi(16, 1);
	}
	public void setFLAG_COMPILAZIONE_N(String v) {
		scrivi(16, 1, v);
	}
	public void setFLAG_HASH_N(String v) {
		scrivi(17, 1, v);
	}
	public String getHASHCODE_N() {
		return leggi(INIZIO_HASHCODE, 40);
	}
	public void setHASHCODE_N(String v) {
		scrivi(INIZIO_HASHCODE, 40, v);
	}
	public void setPINCODE_N(String v) {
		scrivi(58, 10, v);
	}
	public void setHASH_AUTENTICA_N(String v) {
		scrivi(68, 40, v);
	}
	public void setCODICE_APPLICAZIONE_N(String v) {
		scrivi(108, 14, v);
	}

	/** lo spazio, LUNGHEZZA caratteri */
	public String toString() {
		return spazio.toString();
	}
}
