package talvalix.V9TJUNI0.unicoPf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Cerca la classe installata per un codice fornitura nel file prog/classi.txt: una riga per
 * classe, "codice tipo classe gestore" separati da spazi (tipo "C" = pacchetto di controllo,
 * gestore = nome del pacchetto che la fornisce). Un codice non elencato da' la classe "".
 */
public class CercaClasse {

	private String nomeGestoreClasse = "";

	public String getClasse(String codice, String tipo) {
		String classe = "";
		// Reset on each call, so it belongs only to the last lookup.
		nomeGestoreClasse = "";
		try {
			BufferedReader in = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog" + File.separator + "classi.txt"));
			String riga;
			while ((riga = in.readLine()) != null) {
				// Limit 4 keeps the rest of the line, spaces included, as the gestore. Lines with
				// fewer than three fields are skipped.
				String[] campi = riga.trim().split("\\s+", 4);
				if (campi.length >= 3 && campi[0].equals(codice) && campi[1].equals(tipo)) {
					classe = campi[2];
					if (campi.length == 4)
						nomeGestoreClasse = campi[3];
					// The first matching line wins.
					break;
				}
			}
			in.close();
		} catch (IOException e) {
			// senza elenco nessuna classe risulta installata
		}
		return classe;
	}

	public String getNomeGestoreClasse() {
		return nomeGestoreClasse;
	}
}
