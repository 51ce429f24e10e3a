// Stand-in for the maker's control package (not available): checks a fixed-record file of the
// supply UNI00 and writes each finding as one line of the .dgn file. Installed as .class files
// in the program folder (prog/controllo/) and loaded there through LocalClassLoader.
package controllo;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

/**
 * Controllo di un file a record fissi: ogni record di 1898 caratteri seguiti da CR LF, il primo
 * di tipo A e l'ultimo di tipo Z, nel record A il codice fornitura (posizioni 15-19). I risultati
 * sono statici: il chiamante li legge da istanze nuove.
 */
public class ControlloUnico {

	static final String CODICE_FORNITURA = "UNI00";
	static final int LUNGHEZZA_RECORD = 1898;

	private static boolean autentica = false;
	private static int percentuale = 0;
	private static int esito = 0;
	private static String riepilogo = "";

	/** true quando il controllo e' chiamato dalla preparazione del file: nessuna stampa. */
	public void setAutentica(Boolean flag) {
		autentica = flag.booleanValue();
	}

	/** args[0] il file da controllare, args[1] il file .dgn delle anomalie. */
	public static void main(String[] args) throws IOException {
		percentuale = 0;
		esito = 0;
		riepilogo = "";
		String[] righe = new String(Files.readAllBytes(Paths.get(args[0])), "ISO-8859-1").split("\n", -1);
		// dopo l'ultimo LF resta un pezzo vuoto; se non e' vuoto e' un record senza fine riga
		int numRecord = righe[righe.length - 1].length() == 0 ? righe.length - 1 : righe.length;
		Vector anomalie = new Vector();
		for (int i = 0; i < numRecord; i++) {
			String record = righe[i];
			if (i == righe.length - 1 || !record.endsWith("\r"))
				anomalie.addElement("Record " + (i + 1) + ": manca il fine riga CR LF");
			else
				record = record.substring(0, record.length() - 1);
			if (record.length() != LUNGHEZZA_RECORD)
				anomalie.addElement("Record " + (i + 1) + ": lunghezza " + record.length() + " invece di " + LUNGHEZZA_RECORD);
			righe[i] = record;
		}
		if (numRecord == 0)
			anomalie.addElement("Il file non contiene record");
		else {
			if (!righe[0].startsWith("A"))
				anomalie.addElement("Record 1: il primo record non e' di tipo A");
			else {
				String codice = righe[0].length() >= 20 ? righe[0].substring(15, 20) : "";
				if (!codice.equals(CODICE_FORNITURA))
					anomalie.addElement("Record 1: codice fornitura <" + codice + "> invece di " + CODICE_FORNITURA);
			}
			if (!righe[numRecord - 1].startsWith("Z"))
				anomalie.addElement("Record " + numRecord + ": l'ultimo record non e' di tipo Z");
		}
		PrintWriter dgn = new PrintWriter(new FileWriter(args[1]));
		for (int i = 0; i < anomalie.size(); i++)
			dgn.print(anomalie.elementAt(i) + "\r\n");
		dgn.close();
		esito = anomalie.size() == 0 ? 0 : 1;
		percentuale = 100;
		riepilogo = "Record esaminati: " + numRecord + "\n Anomalie riscontrate: " + anomalie.size();
		if (!autentica)
			System.out.println(riepilogo);
	}

	public int getPercentuale() {
		return percentuale;
	}

	public int getEsito() {
		return esito;
	}

	public String restituisciRiepilogo() {
		return riepilogo;
	}
}
