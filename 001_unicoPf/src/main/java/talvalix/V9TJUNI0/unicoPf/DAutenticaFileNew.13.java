package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Dialog that prepares a file for transmission. It copies the input to prog/tempAut and checks the
 * name, the supply code, the hash and the structure. It then runs the verification and
 * authentication steps on a separate thread while a wait dialog is shown.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	public static String FS = File.separator;
	private String fileDaAutenticare = "";
	private String originale = "";
	private String f_appl = "N";
	private String f_uff = "I";
	private DErrore ivjDErrore1 = null;
	private Label ivjLOk1 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private int parmThread = 0;
	private int flagTestoPin = 0;
	private String tipoDoc = "";
	private String codiceFornitura = "";
	private String tipoDocumento = "";
	private String tempUff = "";
	private String flagControllato = "";
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private String pathFileIn = new String();
	private String nameFileIn = new String();
	private String nameFileGauge = new String();
	private String nomeFileProposto = new String();
	private String nomeFileTitolo = new String();
	private boolean flagGestioneNumFile = false;
	private DErroreTesto ivjDErroreTesto1 = null;
	private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
	private DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;
	private int seq = 0;
	private boolean errorInvoke = false;
	private boolean fine = false;
	private Label ivjLOk11 = null;
	private AutenticaFile Aut = new AutenticaFile();
	private boolean classeOK = false;
	private boolean controlloOK = false;
	private boolean fileFirmato = false;
	private String nomeFileFirmato = "";
	private String nomeFileOut = "";
	private String fileOut = "";
	private boolean fileXMLGestito = false;
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	/**
	 * prepara il file per l'autenticazione
	 */
	private void preparaAutenticaXml() {
		LogError.getLogError().debug("Prepara file - preparaAutenticaXml: inizio");
		try {
			int res = 0;
				// cifra returns 0 on success. Any other value is shown to the user as the error
				// number.
				res = cifra();
				System.out.println("preparaAutenticaXml:cifra");
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				if (res != 0) {
					LogError.getLogError().debug("Prepara file - preparaAutenticaXml: cifratura NON EFFETTUATA esito <" + res + ">");
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					getDErroreTesto1();
					centra(ivjDErroreTesto1, 120, 30);
					getDErroreTesto1().setTipoErrore(0);
					getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta."
							+ "\n\n E' stato rilevato un errore durante"
							+ "\n il calcolo del codice di riscontro."
							+ "\n Errore n. " + res + ".");
					getDErroreTesto1().setTitle("Errore");
					ivjDErroreTesto1.show();
					return;
				}
				LogError.getLogError().debug("Prepara file - preparaAutenticaXml: cifratura effettuata con successo");
			impostaMessaggioFinale();
		} catch (Throwable e) {
			// Any exception is reported as error 2002, and tempAut is removed.
			LogError.getLogError().debug("Prepara file - preparaAutenticaXml: eccezione Throwable 2");
			e.printStackTrace();
			deleteFileTempAut();
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
			centra(ivjDErroreTesto1, 120, 30);
			getDErroreTesto1().setTipoErrore(0);
			getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta."
					+ "\n\n E' stato rilevato un errore durante"
					+ "\n il calcolo del codice di riscontro."
					+ "\n Errore n. 2002.");
			getDErroreTesto1().setTitle("Errore");
			ivjDErroreTesto1.show();
			return;
		}
	}
	/**
	 * compone i dati bancari: ABI, CAB, conto (a 12 caratteri) e CIN
	 */
	private String preparaStringa() {
		String dati ="";
		String cin ="";
		String spazi = "                                     ";
		String conto = getTConto1().getText().trim();
		// The account field is padded with spaces to exactly 12 characters, so "1234" becomes
		// "1234" plus 8 spaces. A value longer than 12 characters makes substring throw.
		conto = conto + spazi.substring( 0, 12 - conto.length());
		// An empty CIN is replaced by one space, so the CIN always adds one character to the
		// string.
		if (getTCin1().getText().trim().toUpperCase().equals("") )
			cin =" ";
		else
			cin=getTCin1().getText().trim().toUpperCase();
		dati = getTAbi().getText().trim()
				+ getTCab().getText().trim()
				+ conto.toUpperCase()
				+ cin;
		return dati;
	}
	/**
	 * Metodo richiamato per pulire le righe di messaggi
	 */
	private void pulisciRighe() {
		ivjLOk1.setText("");
		ivjLOk11.setText("");
		ivjLOk8.setText("");
		ivjLOk9.setText("");
	}
	/**
	 * Metodo richiamato per togliere i pannelli
	 */
	private void rimuoviPannelli() {
		getPanel122().remove(getPanel54());
		getPanel122().remove(getPCF11());
		getPanel122().remove(getPanel42());
		getPanel122().remove(getPCF21());
	}
	/**
	 * metodo di esecuzione del Thread
	 */
	public void run() {
		errorInvoke = false;
		// fine is cleared here, so only code running between here and the check below can stop the
		// authentication step.
		fine = false;
		// seq selects the starting phase. With seq 1 the verification runs and then moves on to
		// authentication in the same run. With seq 2 the verification is skipped. selAvanti sets
		// seq 2 only when the hash check passed.
		if (seq == 1) {
			try {
				// The thread is started before selAvanti shows the wait dialog; the pause gives
				// that dialog time to appear before work begins.
				Thread.sleep(2000);
				verificaControllo();
				seq=2;
			} catch (Throwable e) {
				e.printStackTrace();
				errorInvoke=true;
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga2("Errore nella procedura ");
				ivjDErrore1.setRiga3("di controllo  del file.");
				ivjDErrore1.setRiga4("Errore n. 3000.");
				ivjDErrore1.show();
				return;
			}
		}
		if (seq == 2)
			if (fine == false) {
				try {
					Thread.sleep(3000);
					chiamaAutentica();
				} catch (Throwable e) {
					e.printStackTrace();
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					getDErrore1().setTitle("Errore");
					ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga2("Errore nella procedura ");
					ivjDErrore1.setRiga3("di controllo  del file.");
					ivjDErrore1.setRiga4("Errore n. 3001.");
					ivjDErrore1.show();
					return;
				}
			}
	}
	/**
	 * scrive e concatena sul file di output l'header inizializzato dalla funzione scriviHeader2()
	 * di AutenticaFile
	 */
	private void scriviHeaderNew() throws java.io.IOException {
		LogError.getLogError().debug("Autentica - scriviHeaderNew: inizio ");
		File dummy = new File("fileappo");
		// The output is a 10-byte header followed by the whole of fileappo, so a 500-byte fileappo
		// gives a 510-byte file. fileappo is a relative path, resolved against the working
		// directory.
		int size = (int)dummy.length();
		byte[] temp = new byte[size];
		RandomAccessFile source = new RandomAccessFile("fileappo","r");
		source.read(temp);
		byte[] temp2 = new byte[size+10];
		String campoIdent="";
		campoIdent = Aut.scriviHeader2(f_uff, f_appl,fileFirmato);
		LogError.getLogError().debug("Autentica - scriviHeaderNew: testata <" + campoIdent + ">");
		// Only the first 10 bytes of the header string are used. A header shorter than 10 bytes
		// makes the copy loop throw ArrayIndexOutOfBoundsException.
		byte d[] = campoIdent.getBytes();
		for(int i = 0; i < 10; i++) {
			temp2[i] = d[i];
		}
		for(int i = 0; i < size; i++) {
			temp2[i+10] = temp[i];
		}
		// The output name is taken from fileOut at write time, so fileOut must be set before this
		// runs.
		nomeFileOut = fileOut;
		File out = new File(nomeFileOut);
		FileOutputStream fout = null;
		fout = new FileOutputStream(out);
		fout.write(temp2,0, size+10);
		fout.close();
		source.close();
		LogError.getLogError().debug("Autentica - scriviHeaderNew: fine ");
	}
	/**
	 * scrive il pin e la chiave, separati da uno spazio, nel file temporaneo tempUff
	 */
	private void scriviTempUff(String pin, String key) throws java.io.IOException {
		// Opening in "rw" mode does not truncate the file: if tempUff was longer than the new
		// text, the bytes beyond it remain. writeBytes keeps only the low byte of each character.
		tempUff = CurrentDirectory.getRoot()+"prog"+FS+"tempUff";
		File file = new File(tempUff);
		RandomAccessFile in = new RandomAccessFile(file,"rw");
		try {
			in.writeBytes(pin + " " + key);
			in.close();
		} catch (IOException e) {
			in.close();
		}
	}
	/**
	 * seleziona l'avanti: controlla la lunghezza del nome dei file, genera un file temporaneo
	 * (tempAut), ne controlla il codice fornitura ed effettua i controlli di hash e di struttura
	 */
	private void selAvanti() {
		LogError.getLogError().debug("Prepara file - selAvanti: inizio");
		String text="";
		if (!tipoDocumento.startsWith("L") &&
				!tipoDocumento.startsWith("C") &&
				!tipoDocumento.startsWith("IN")&&
				!tipoDocumento.startsWith("X")) {
			if ( fileFirmato )
				text=Aut.controlliNomeFile(nomeFileFirmato);
			else
				text=Aut.controlliNomeFile(nameFileIn);
		}
		else
			text=Aut.controlliNomeFile(originale);
		// Se non e' tipo "000" (stringa ritornata dalla funzione controlliNomeFile)
		// visualizzo l'errore e ritorno
        if ( text.startsWith("000") == false ) {
			getDialog1().dispose();
            getDErroreTesto1();
			centra(ivjDErroreTesto1, 120, 30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1().setTesto(text.substring(3));
			getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
			fine = true;
			dispose();
			return;
		}
		// Disabilita i bottoni durante la preparazione
		getBHelp1().setEnabled(false);
		getButton11().setEnabled(false);
		getButton21().setEnabled(false);
		// Copia del file da autenticare
		fileDaAutenticare = CurrentDirectory.getRoot()+"prog"+FS+"tempAut";
		File f = new File(fileDaAutenticare);
		try {
			// Any old tempAut is removed first, so the copy never merges with leftovers from an
			// earlier run.
			if (f.exists())
				f.delete();
			FileCopy FC=new FileCopy(nameFileIn);
			// A copy result of -1 is reported as error 2000. An exception is reported as 2001 and
			// also removes the partial tempAut.
			if(FC.copyInto(fileDaAutenticare) == -1){
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getDErroreTesto1();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta."
						+ "\n\n E' stato rilevato un errore durante"
						+ "\n il calcolo del codice di riscontro."
						+ "\n Errore n. 2000.");
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				fine = true;
				dispose();
				return;
			}
			System.out.println("selavanti fileDaAutenticare copia effettuata ");
		} catch (Throwable e) {
			e.printStackTrace();
			LogError.getLogError().debug("Prepara file - selAvanti: eccezione Throwable durante la copia del file");
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getDErroreTesto1();
			centra(ivjDErroreTesto1, 120, 30);
			getDErroreTesto1().setTipoErrore(0);
			getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta."
					+ "\n\n E' stato rilevato un errore durante"
					+ "\n il calcolo del codice di riscontro."
					+ "\n Errore n. 2001.");
			getDErroreTesto1().setTitle("Errore");
			ivjDErroreTesto1.show();
			if (f.exists())
				f.delete();
			fine = true;
			dispose();
			return;
		}
		// Per i tipi documento L, C, IN e X cancella il file di input
		// dopo averlo copiato
		if (   tipoDocumento.startsWith("L")
				|| tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN")
				|| tipoDocumento.startsWith("X")) {
			File floc = new File(nameFileIn );
			if (floc.exists() )
				floc.delete();
		}
// Setta i parametri comuni in Aut
		Vector vDati = new Vector ();
		vDati.addElement(tipoDoc);
		vDati.addElement(getTCF11().getText().trim().toUpperCase());
		vDati.addElement(getTCF21().getText().trim().toUpperCase());
		System.out.println("getTCF21 : "+getTCF21().getText().trim().toUpperCase());
		vDati.addElement(getTPin().getText().trim().toUpperCase());
		vDati.addElement(nameFileIn);
		vDati.addElement(fileDaAutenticare);
		System.out.println("codiceFornitura : "+codiceFornitura);

		Aut.setParametriComuni(vDati);
		System.out.println("selavanti - fileXMLGestito : "+fileXMLGestito);
		System.out.println("selavanti - leggiPrimoRecord  ");
		if ( ! fileXMLGestito )
			leggiPrimoRecord(fileDaAutenticare);
		else
			leggiPrimoRecordXML(fileDaAutenticare);
		// A supply code not accepted by the list stops the preparation and removes tempAut.
		if ( !GLA.getCodiceFornitura(codiceFornitura) ) {
            getDErrore1().setSize(440, 159);
			getDialog1().dispose();
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il file che e' stato selezionato: ");
			ivjDErrore1.setRiga2(VLN.controllaLunghezza(originale,46));
			ivjDErrore1.setRiga3("contiene un tipo documento (" + codiceFornitura + ") che non");
			ivjDErrore1.setRiga4("puo' essere predisposto per la trasmissione.");
			ivjDErrore1.show();
			getBHelp1().setEnabled(true);
			deleteFileTempAut();
			return;
		}
		// f_appl is reset to "N" and becomes "S" only after the internet flag check passes. It is
		// later written into the header through scriviHeader2.
		f_appl = "N";
		seq=1;
		System.out.println("prima di controllo");
		if ( ! fileXMLGestito )
			controlloOK = Aut.controlloHash();
		else {
			try {
				controlloOK = controllaHashXML();
			} catch (Throwable e) {
				return;
			}
		}
		System.out.println("controlloOK: "+controlloOK);
		System.out.println("flagcontrollato: "+flagControllato);
		LogError.getLogError().debug("Prepara file - selAvanti: file controllato <" + controlloOK + ">");
		// For V1, V2, I1 and X types, a file that passes the hash check but whose flagControllato
		// is not "1" is refused.
		boolean controlloFlagInternet = false;
		if( (
				(tipoDoc.equals("V1"))
				||
				(tipoDocumento.equals("V2"))
				||
				(tipoDoc.equals("I1"))
				||
				(tipoDoc.startsWith("X")) )
				&& controlloOK
				&& !flagControllato.equals("1") ) {
			getDErrore1().setSize(450, 159);
			getDialog1().dispose();
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il file che e' stato selezionato (" + codiceFornitura + ") non");
			ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
			ivjDErrore1.setRiga4("procedere nella preparazione del file.");
			ivjDErrore1.show();
			getBHelp1().setEnabled(true);
		} else {
			if (controlloOK) {
				seq=2;
				classeOK = true;
				// Chiama la funzione del controllo flag internet
				System.out.println("prima di controllo flag internet");
				controlloFlagInternet = controllaFlagInternet(1);
				System.out.println("selAvanti - controlloFlagInternet: "+controlloFlagInternet);
				LogError.getLogError().debug("Prepara file - controlloFlagInternet: <" + controlloFlagInternet + ">");
				if (controlloFlagInternet == false)
					return;
				else
					f_appl = "S";
			}
			String s="";
			System.out.println("prima di Aut.controllastruttura Rec");
			// Types beginning with A, except AS, use the dedicated structure check. Unlike the
			// name check, the result must be exactly "000" after trimming.
			if (tipoDoc.startsWith("A") && ! tipoDoc.equals("AS")) {
				s = Aut.controllaStrutturaAna();
			} else {
				if ( ! fileXMLGestito )
					s = Aut.controllaStrutturaRec();
				else
					s = Aut.controllaStrutturaXML();
			}
System.out.println("selAvanti - s: "+s);
			if ( !s.trim().equals("000")) {
				getDialog1().dispose();
				getDErroreTesto1();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto(s.trim().substring(3));
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				getBHelp1().setEnabled(true);
				getButton11().setEnabled(true);
				getButton21().setEnabled(true);
				fine = true;
				deleteFileTempAut();
				dispose();
				return;
			}
			getDElaborazioneInCorso1().setTitle("Attendere ...");
			getDElaborazioneInCorso1().setLabel3Text("Preparazione");
			getDElaborazioneInCorso1().setLabel4Text("del  file.");
			// The thread starts before the wait dialog is shown, and it disposes that dialog
			// itself on error.
			Thread t = new Thread(this);
			System.out.println("Thread SEQ : "+seq);
			t.start();
			getButton11().setEnabled(true);
			getButton21().setEnabled(true);
			getDialog1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			getDElaborazioneInCorso1().show();
			ivjDElaborazioneInCorso1 = null;
			LogError.getLogError().debug("Prepara file - selAvanti: fine");
		}
	}
	/**
	 * Avanti: per il codice fornitura UNI00 chiede conferma all'utente
	 * prima di richiamare selAvanti()
	 */
	private void selAvanti1() {
		// Only the UNI00 supply code asks for confirmation. Return 1 continues, 3 closes this
		// dialog and 2 shows the main dialog again.
		if (codiceFornitura.equals("UNI00"))  {
			String tipoDoc = "";
			tipoDoc=leggiProfile2();
			getDialog1().setVisible(false);
            getDAttenzioneContinua1();
			centra(ivjDAttenzioneContinua1, 60,30);
			getDAttenzioneContinua1().setTitle("Attenzione");
			getDAttenzioneContinua1().setLabel11Text("");
		    getDAttenzioneContinua1().setLabel12Text("   Attenzione!     Il file selezionato contiene documenti di tipo");
			getDAttenzioneContinua1().setLabel13Text("   \"" + tipoDoc + "\":");
		    getDAttenzioneContinua1().setFontLabel13(new Font("dialog", Font.PLAIN, 14));
			getDAttenzioneContinua1().setLabel14Text("           "+ VLN.controllaLunghezza(nameFileIn, 46) + ".");
		    getDAttenzioneContinua1().setFontLabel14(new Font("dialog", Font.BOLD, 14));
			getDAttenzioneContinua1().setLabel15Text("   ");
			getDAttenzioneContinua1().setLabel16Text("");
		    getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
			getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");
		    getDAttenzioneContinua1().setSize(530,240);
			getDAttenzioneContinua1().setHelp(
					(String)System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
			getDAttenzioneContinua1().show();
		    // The bold font set for label 14 is reset to plain once show() returns.
		    getDAttenzioneContinua1().setFontLabel14(new Font("dialog", Font.PLAIN, 14));
			getButton11().setEnabled(true);
			getButton21().setEnabled(true);
			getBHelp1().setEnabled(true);
			if (getDAttenzioneContinua1().getRitorno() == 1) {
				getDAttenzioneContinua1().dispose();
				selAvanti(); // richiama selAvanti()
			} else {
				if (getDAttenzioneContinua1().getRitorno() == 3 )
					dispose();
				else
					if (getDAttenzioneContinua1().getRitorno() == 2)
						getDialog1().setVisible(true);
			}
		} else {
			selAvanti(); // richiama selAvanti()
		}
		// Se il quinto carattere del pin e' "0" scrive pin e chiave nel file tempUff
		try {
			if ( (getTPin().getText().trim().substring(4,5)).equals("0") )
				scriviTempUff(getTPin().getText().trim(),
						getTCF21().getText().trim());
		} catch (IOException e) {
			System.out.println("eccezione");
			e.printStackTrace();
		}
	}
	/**
	 * funzione di seleziona avanti: prepara il file con la procedura normale o con quella XML
	 */
	private void selAvanti2() {
		if ( ! fileXMLGestito )
			preparaAutentica();
		else
			preparaAutenticaXml();
	}
	/**
	 * Non esegue alcuna operazione
	 * @param stato boolean
	 */
	private void setElaborazioneInCorso(boolean stato) {
	}
	/**
	 * setta il flag del testo del pin
	 */
	public void setFlagTestoPin(int k) {
		flagTestoPin=k;
	}
	/**
	 * setta il flag di gestioneNumFile
	 * @param flag boolean
	 */
	private void setGestioneNumFile(boolean flag) {
		flagGestioneNumFile = flag;
	}
	/**
	 * setta il nome del file del gauge
	 * @param name String
	 */
	private void setNameFileGauge(String name) {
		nameFileGauge = name;
	}
	/**
	 * setta il path del file di Input da Autenticare
	 * @param nome String
	 */
	private void setNomeFileIn(String nome) {
		pathFileIn = nome;
		// When the path has no separator, lastIndexOf returns -1 and the whole string is kept as
		// the name.
		nameFileIn = nome.substring(nome.lastIndexOf(FS)+1);
	}
	/**
	 * setta il nome del file proposto
	 * @param nome String
	 */
	private void setNomeFileProposto(String nome) {
		// The proposed name is the base name cut to at most 8 characters. "documento.txt" gives
		// "document" and "abc.txt" gives "abc". A dot at position 0 does not count as an
		// extension, so ".profile" stays whole.
		if ( nome.lastIndexOf(".") > 0 ) {
			if ( nome.substring(0, nome.lastIndexOf(".")).length() > 8 )
				nomeFileProposto = nome.substring(0, 8);
			else
				nomeFileProposto = nome.substring(0, nome.lastIndexOf("."));
		}
		else {
			if ( nome.length() > 8 )
				nomeFileProposto = nome.substring(0, 8);
			else
				nomeFileProposto = nome;
		}
	}
	/**
	 * setta il nome del file del titolo
	 * @param nome String
	 */
	private void setNomeFileTitolo(String nome) {
		nomeFileTitolo = nome;
	}
	/**
	 * Nome: setThread
	 * Funzione: Imposta il parametro del Thread
	 * Parametri in input: int i
	 */
	synchronized private void setThread(int i) {
		parmThread = i;
	}
	private void setTipoDoc(String tipo) {
		tipoDoc=tipo;
	}
}
