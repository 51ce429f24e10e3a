package talvalix.V9TJU000.utility;

import java.util.Hashtable;

/**
 * L'intestazione (elemento "Intestazione") di una fornitura XML: codice fornitura, codice
 * fiscale e tipo del fornitore, spazio servizio telematico. Un campo assente vale "".
 */
public class GestioneIntestazioneXML {

	/** nome dell'elemento -> testo, riempito da ReadXMLFileSAX */
	Hashtable campi = new Hashtable();

	public String getCodiceFornitura() {
		return valore("CodiceFornitura");
	}

	public String getCodiceFiscaleFornitore() {
		return valore("CodiceFiscaleFornitore");
	}

	public String getTipoFornitore() {
		return valore("TipoFornitore");
	}

	/** il testo a lunghezza fissa dello spazio servizio telematico, spazi compresi */
	String getSpazioServizioTelematico() {
		// Unlike the other fields this one is not trimmed, so the fixed offsets used by
		// GestioneSpazioServizioTelematicoXML stay valid.
		return valore(ReadXMLFileSAX.SPAZIO_SERVIZIO);
	}

	private String valore(String nome) {
		String v = (String) campi.get(nome);
		return v == null ? "" : v;
	}
}
