package talvalix.V9TJU000.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Legge con SAX un file di una fornitura XML:
 * <Fornitura>
 *   <Intestazione> CodiceFornitura, CodiceFiscaleFornitore, TipoFornitore,
 *     SpazioServizioTelematico </Intestazione>
 *   <Documento><Frontespizio> CodiceFiscaleSoggetto, CodiceFiscaleRappresentante,
 *     CodiceCarica </Frontespizio> ... </Documento>   (uno o piu' documenti)
 * </Fornitura>
 * I testi sono presi senza spazi iniziali e finali, tranne lo spazio servizio telematico che ha
 * lunghezza fissa.
 */
public class ReadXMLFileSAX extends DefaultHandler {

	static final String SPAZIO_SERVIZIO = "SpazioServizioTelematico";

	private String nomeFile = "";
	private GestioneIntestazioneXML intestazione = null;
	private Vector dichiarazioni = new Vector();
	// campi del blocco (intestazione o frontespizio) in lettura, null fuori dai blocchi
	private Hashtable blocco = null;
	private StringBuffer testo = new StringBuffer();

	public ReadXMLFileSAX(String file) {
		nomeFile = file;
	}

	/**
	 * Vero se il file comincia con la dichiarazione XML, cioe' non e' un file a record.
	 */
	public boolean isXML() {
		try {
			// Only the first line is read, with the default charset; an empty file gives false.
			BufferedReader in = new BufferedReader(new FileReader(nomeFile));
			String riga = in.readLine();
			in.close();
			return riga != null && riga.trim().startsWith("<?xml");
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Vero se l'intero file e' XML ben formato.
	 */
	public boolean absoluteXML() {
		try {
			// This parses the whole file, so it also replaces the intestazione and frontespizi
			// already read.
			leggiIntestazione();
			return true;
		} catch (XMLException e) {
			return false;
		}
	}

	/**
	 * Analizza il file e ne raccoglie intestazione e frontespizi.
	 */
	public void leggiIntestazione() throws XMLException {
		// Reset first, so a repeated call does not add the same frontespizi twice.
		intestazione = null;
		dichiarazioni = new Vector();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new File(nomeFile), this);
		} catch (Exception e) {
			// Any failure, whether parser setup, I/O or malformed XML, becomes an XMLException.
			throw new XMLException("lettura di " + nomeFile + ": " + e);
		}
	}

	/** null se il file non ha l'elemento Intestazione */
	public GestioneIntestazioneXML getIntestazione() {
		return intestazione;
	}

	/**
	 * I frontespizi dei documenti del file, uno per documento, ciascuno da passare a
	 * GestioneFrontespizioXML. La struttura e' la stessa per ogni codice fornitura XML.
	 */
	public Vector getMultiDichiarazione(String codiceFornitura) {
		return dichiarazioni;
	}

	/**
	 * nome is the qualified name: the parser is not namespace aware, so localName may be empty.
	 */
	public void startElement(String uri, String localName, String nome, Attributes attributi) {
		// Text restarts at every start tag, so a field keeps only its own text.
		testo.setLength(0);
		if (nome.equals("Intestazione")) {
			// A second Intestazione replaces the first.
			intestazione = new GestioneIntestazioneXML();
			blocco = intestazione.campi;
		} else if (nome.equals("Frontespizio")) {
			blocco = new Hashtable();
			// Added at the start tag, so the Vector keeps the documents in file order.
			dichiarazioni.addElement(blocco);
		}
	}

	public void endElement(String uri, String localName, String nome) {
		// Elements outside a block are dropped; a repeated field name keeps its last value.
		if (nome.equals("Intestazione") || nome.equals("Frontespizio"))
			blocco = null;
		else if (blocco != null)
			blocco.put(nome, nome.equals(SPAZIO_SERVIZIO) ? testo.toString() : testo.toString().trim());
	}

	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one text in several pieces, hence append.
		testo.append(ch, start, length);
	}
}
