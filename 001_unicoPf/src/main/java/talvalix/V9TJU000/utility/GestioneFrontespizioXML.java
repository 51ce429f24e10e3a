package talvalix.V9TJU000.utility;

import java.util.Hashtable;

/**
 * Il frontespizio (elemento "Frontespizio") di un documento di una fornitura XML, costruito da un
 * elemento del Vector di ReadXMLFileSAX.getMultiDichiarazione. Un campo assente vale "".
 */
public class GestioneFrontespizioXML {

	private Hashtable campi;

	public GestioneFrontespizioXML(Object dati) {
		// dati must be a Hashtable from element name to String, as ReadXMLFileSAX builds it;
		// anything else fails here with ClassCastException.
		campi = (Hashtable) dati;
	}

	public String getCodiceFiscaleSoggetto() {
		return valore("CodiceFiscaleSoggetto");
	}

	public String getCodiceFiscaleRappresentante() {
		return valore("CodiceFiscaleRappresentante");
	}

	public String getCodiceCarica() {
		return valore("CodiceCarica");
	}

	private String valore(String nome) {
		String v = (String) campi.get(nome);
		return v == null ? "" : v;
	}
}
