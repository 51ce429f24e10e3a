package talvalix.V9TJUNI0.unicoPf;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Dialog for authenticating a file. Its fields hold the state of one run; the helper methods fill
 * them and creaLogAutentica reads them.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	
	public static String FS = File.separator;	

	//per preparazione e/o predisposizione
	private String fileDaAutenticare = "";
	private String testoDettagli = "";
	//Nome del file senza estensione.
	private String nFile8 = "";
	//Estensione del file.
	private String est4 = "";

	private Button ivjBChiudi11 = null;
	private Button ivjBHelp = null;
	private Button ivjBHelp111 = null;
	private Button ivjButton1 = null;
	private Button ivjButton111 = null;
	private Button ivjButton2 = null;
	protected String nomedgn;

	private String tipoDoc = "";
	private String codiceFornitura = "";
	private String tempUff = "";
	private String header = "";
	
	//Variabili dell'autentica
	private String hashFile40 = "";
	private String flagControllato = "";

	private String nameFileIn = new String();
	private Button ivjBHelp1 = null;
	private Button ivjButton11 = null;
	private Button ivjButton21 = null;
	private Button ivjBHelp2 = null;
	private Button ivjButton12 = null;
	private Button ivjButton22 = null;
	private Button ivjBHelp11 = null;
	private Button ivjButton112 = null;
	private Button ivjButton211 = null;
	private AutenticaFile Aut = new AutenticaFile();
	private Choice ivjChoice1 = null;
	private Button ivjBChiudi111 = null;
	private Button ivjBHelp3 = null;
	private Button ivjButton13 = null;
	private Button ivjButton23 = null;
	private java.awt.Button ivjButton1121 = null;
	private long lungFileCifrato = 0;

	private String modelloAnno = "";

	private String fileInChiaro = "";

	private String nomeFileOut = "";

	private GestoreListaAutentica GLA = new GestoreListaAutentica();

	private String codFiscFile = "";	
	
	//variabili tipoFornitore, versioneControllo, dataVersioneControllo, intestazioneST
	//usate per creare il record di tipo A.
	private String tipoFornitore = "";
	private String versioneControllo = "";
	
	private String dataVersioneControllo = "";
	private String intestazioneST = "";
	
	
	
	/**
	 * Builds the "flogaut" log record and the detail text for the user, and returns false only on
	 * IOException. nomeFileOut, codFiscFile, versioneControllo, dataVersioneControllo, modelloAnno
	 * and lungFileCifrato are locals that shadow the fields of the same name, so those fields are
	 * not changed here.
	 */
	private boolean creaLogAutentica()	{
				
		try {
			String record = "";
			String dataIn = "";
			String dataOut = "";
			String modelloAnno = "";
			long lung = 0;
			long lungFileCifrato = 0;
			String lunghezza = new String();
			String lunghezza1 = new String();
			String dicit = new String();
			String lenFC = new String();

			String nomeFileOut = Aut.getNomeFileAutenticato().trim();
			String codFiscFile = Aut.getCF_recA().trim();
			String codFiscContr = Aut.getCF_recB().trim();
			String versioneControllo = Aut.getVersioneControllo().trim();
			String dataVersioneControllo = Aut.getDataVersioneControllo().trim();

			// Non-numeric values are blanked so that the version formatting below is skipped. The
			// blank value is then written as an empty field in the log record.
			if (!isNumeric(versioneControllo))
				versioneControllo = "";
			if (!isNumeric(dataVersioneControllo))
				dataVersioneControllo = "";

			dataIn = impostaData(nameFileIn);
			dataOut = impostaData(nomeFileOut);

			File f = new File(nameFileIn);
			lung = f.length();
			lenFC = aggiustaImporti(String.valueOf(lung));
			lunghezza = new StringBuffer(String.valueOf(lenFC.trim())).append(" bytes").toString();

			File f1 = new File(nomeFileOut);
			lungFileCifrato = f1.length();
			lenFC = aggiustaImporti(String.valueOf(lungFileCifrato));
			lunghezza1 = new StringBuffer(String.valueOf(lenFC.trim())).append(" bytes").toString();

			String codforn = codiceFornitura;
			dicit = leggiProfile2();
			modelloAnno = new StringBuffer("\"").append(dicit).append("\"").toString();
			
			new VersioneApplicazione();
			String versFi = VersioneApplicazione.getVersioneData();
			
			// Fields are joined with "@" and the record ends with a trailing "@". This order is
			// the record layout, so a reader of the log depends on it.
			record = new StringBuffer(String.valueOf(nameFileIn)).append("@").append(dataIn).append("@").append(lunghezza).append("@").append(codforn).append("@").append(codFiscContr).append("@").append(codFiscFile).append("@").append(header).append("@").append(nomeFileOut).append("@").append(dataOut).append("@").append(lunghezza1).append("@").append(hashFile40).append("@").append(versioneControllo).append("@").append(dataVersioneControllo).append("@").append(versFi).append("@").toString();

			CreaLog CL = new CreaLog("flogaut");
			CL.scriviFileLog(record);

			String riga1 = new StringBuffer("\n In data ").append(dataOut).append(" e' stato selezionato il file:\n").toString();
			String riga2 = new StringBuffer("\n              ").append(nameFileIn).append("\n").toString();
			String riga3 = new StringBuffer(" \n del ").append(dataIn).append(", di dimensione ").append(lunghezza).append(", contenente documenti\n").toString();
			String riga4 = new StringBuffer(" di tipo ").append(modelloAnno).append(".\n\n").toString();
			String riga5 = new StringBuffer(" Il codice fiscale di chi ha apposto il codice di riscontro e': ").append(codFiscFile).append(".\n").toString();
			String riga6 = "\n";
			// The taxpayer's code is shown only when it is present and the supply code does not
			// start with "LOC"; otherwise the line is just a newline.
			if (!codFiscContr.trim().equals("") && !codforn.startsWith("LOC"))
				riga6 = new StringBuffer(" Il codice fiscale del contribuente e': ").append(codFiscContr).append(".\n").toString();

			String riga7 = "\n E' stato creato il corrispondente file: \n";
			String riga8 = new StringBuffer("\n              ").append(nomeFileOut).append("\n").toString();
			String riga9 = new StringBuffer("\n di dimensione ").append(lunghezza1).append(".\n\n").toString();
			String riga10 = "";
			String riga10b = "";
			String riga11 = "";
			String riga12 = "";

			String tratt = "\n -------\n";
			if (!versioneControllo.equals("")) { 
				// Digits 0-2, 2-4 and the rest form a dotted version, and Integer.valueOf drops
				// leading zeros: "010203" gives "1.2.3". At least four digits are needed. The date
				// is cut the same way: "12345678" gives "12/34/5678".
				riga10 = new StringBuffer(" Il file e' stato controllato con la versione ").append(Integer.valueOf(versioneControllo.substring(0, 2)).intValue()).append(".").append(Integer.valueOf(versioneControllo.substring(2, 4)).intValue()).append(".").append(Integer.valueOf(versioneControllo.substring(4)).intValue()).append(" del ").append(dataVersioneControllo.substring(0, 2)).append("/").append(dataVersioneControllo.substring(2, 4)).append("/").append(dataVersioneControllo.substring(4)).append(".\n").toString();
			}
			if (!versFi.equals("")) { 
				// The first two characters of versFi are skipped. Characters 2-8 give the version
				// and 8 onward the date, so "XY010203112233" gives "1.2.3" and "11/22/33".
				riga10b = new StringBuffer(" Il file e' stato predisposto con l'applicazione \"File Internet\"  versione ").append(Integer.valueOf(versFi.substring(2, 4)).intValue()).append(".").append(Integer.valueOf(versFi.substring(4, 6)).intValue()).append(".").append(Integer.valueOf(versFi.substring(6, 8)).intValue()).append("\n del ").append(versFi.substring(8, 10)).append("/").append(versFi.substring(10, 12)).append("/").append(versFi.substring(12)).append(".\n").toString();
			}
			riga11 = new StringBuffer("\n Codice di riscontro del documento: ").append(hashFile40).append(".\n").toString();			
			riga12 = new StringBuffer("\n Tipo file: ").append(codiceFornitura).append(".").toString();

			testoDettagli = new StringBuffer(String.valueOf(riga1)).append(riga2).append(riga3).append(riga4).append(riga5).append(riga6).append(riga10).append(tratt).append(riga7).append(riga8).append(riga9).append(riga10b).append(tratt).append(riga11).append(riga12).toString();

			return true;

		} catch (IOException e) {	
			e.printStackTrace();
			System.out.println("E' stata lanciata un IOException");
			System.out.println(e.toString());
			return false;
		}

	}
	
	private String creaRecord_A() {
		String recordA_dcm = "";
		String fill0 = "              ";

		// Pads tipoFornitore to 2 and codiceFornitura to 5 characters in place, so later readers
		// of these fields see the padded values. A longer input makes substring throw
		// StringIndexOutOfBoundsException.
		tipoFornitore = new StringBuffer(String.valueOf(tipoFornitore)).append(fill0.substring(0,  2-tipoFornitore.length())).toString();
		codiceFornitura = new StringBuffer(String.valueOf(codiceFornitura)).append(fill0.substring(0,  5-codiceFornitura.length())).toString();

		// Layout: "A", the fill0 blanks, the 5-character code, the 2-character type, then
		// codFiscFile.
		recordA_dcm= new StringBuffer("A").append(fill0).append(codiceFornitura).append(tipoFornitore).append(codFiscFile).toString();
		
		String fill2 = calcolaFiller (1697, recordA_dcm.length());
		String fill1 = calcolaFiller (200, intestazioneST.length());
	    
		System.out.println(new StringBuffer("len fill1    <").append(fill1.length()).append(">").toString());
		System.out.println(new StringBuffer("len fill2    <").append(fill2.length()).append(">").toString());

		
		// The record ends with a closing "A".
		recordA_dcm = new StringBuffer(String.valueOf(recordA_dcm)).append(fill2).append(intestazioneST).append(fill1).append("A").toString();
		
		return recordA_dcm;
		
	}

	/**
	 * A file that does not exist counts as deleted, so the result is true.
	 */
	private boolean del(String fileName) {
		File dummy = new File(fileName);
		if (dummy.exists())
			return dummy.delete();
		else
			return true;
	}

	public void deleteFileInChiaro() {
		File f = new File(fileInChiaro);
		try {
		    if (f.exists())
		    	f.delete();
		} catch (Throwable e) {
		    e.printStackTrace();
		}

		
	}
		
	
	public void deleteFileTemp() {

		File f = new File(nomedgn);
		try {
		    if (f.exists())
		    	f.delete();
		} catch (Throwable e) {
		    e.printStackTrace();
		}

		// For types starting with "D", the companion ".wri" file is removed too. The last four
		// characters of nomedgn are taken to be a dot plus a three-letter extension.
		if (tipoDoc.startsWith("D")) {			
			File g = new File(new StringBuffer(String.valueOf(nomedgn.substring(0, nomedgn.length() - 4))).append(".wri").toString());			
			if (g.exists()) 
				g.delete();
		}
				
	}
	
	public void deleteFileTempAut() {
		
		File f = new File(fileDaAutenticare);
		try {
		    if (f.exists())
		    	f.delete();
		} catch (Throwable e) {
		    e.printStackTrace();
		}
						
	}	

	public void deleteFileTempUff() {
		
		File f = new File(tempUff);
		try {
		    if (f.exists())
		    	f.delete();
		} catch (Throwable e) {
		    e.printStackTrace();
		}
	}

	private void elaboraNomeFile(String nomeFile) {
		String app = "";
		int index1 = 0;
		int index2 = 0;
		int index3 = 0;

		// inizializza i due nomi.

		nFile8 = "";
		est4 = "";

		// isola il nome del file dal path.
		index1 = nomeFile.lastIndexOf(FS);
		if (index1 != -1)
			app = nomeFile.substring(index1 + 1);
		else
			app = nomeFile;

		// toglie l'eventuale estensione .p7m
		index3 = app.lastIndexOf(".p7m");
		if (index3 != -1)
			app = app.substring(0, index3);

		index2 = app.lastIndexOf(".");
		if (index2 != -1) {
			nFile8 = app.substring(0, index2);
			est4 = app.substring(index2);
		} else {
			nFile8 = app;
			est4 = "";
		}

	}


	/**
	 * Created on the first call. If construction throws, handleException receives it and null is
	 * returned. The other button getters follow the same pattern.
	 */
	private Button getBChiudi11() {
		if (ivjBChiudi11 == null) {
			try {
				ivjBChiudi11 = new Button();
				ivjBChiudi11.setName("BChiudi11");
				ivjBChiudi11.setLabel("Visualizza");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBChiudi11;
	}

	private Button getBChiudi111() {
		if (ivjBChiudi111 == null) {
			try {
				ivjBChiudi111 = new Button();
				ivjBChiudi111.setName("BChiudi111");
				ivjBChiudi111.setLabel("Continua");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBChiudi111;
	}



	private Button getBHelp() {
		if (ivjBHelp == null) {
			try {
				ivjBHelp = new Button();
				ivjBHelp.setName("BHelp");
				ivjBHelp.setFont(new Font("dialog", 0, 20));
				ivjBHelp.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp;
	}

	private Button getBHelp1() {
		if (ivjBHelp1 == null) {
			try {
				ivjBHelp1 = new Button();
				ivjBHelp1.setName("BHelp1");
				ivjBHelp1.setFont(new Font("dialog", 0, 20));
				ivjBHelp1.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp1;
	}
	
	private Button getBHelp11() {
		if (ivjBHelp11 == null) {
			try {
				ivjBHelp11 = new Button();
				ivjBHelp11.setName("BHelp11");
				ivjBHelp11.setFont(new Font("dialog", 0, 20));
				ivjBHelp11.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp11;
	}	

	private Button getBHelp111() {
		if (ivjBHelp111 == null) {
			try {
				ivjBHelp111 = new Button();
				ivjBHelp111.setName("BHelp111");
				ivjBHelp111.setFont(new Font("dialog", 0, 20));
				ivjBHelp111.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp111;
	}

	private Button getBHelp2() {
		if (ivjBHelp2 == null) {
			try {
				ivjBHelp2 = new Button();
				ivjBHelp2.setName("BHelp2");
				ivjBHelp2.setFont(new Font("dialog", 0, 20));
				ivjBHelp2.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp2;
	}
	
	private Button getBHelp3() {
		if (ivjBHelp3 == null) {
			try {
				ivjBHelp3 = new Button();
				ivjBHelp3.setName("BHelp3");
				ivjBHelp3.setFont(new Font("dialog", 0, 20));
				ivjBHelp3.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp3;
	}

	private Button getButton1() {
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new Button();
				ivjButton1.setName("Button1");
				ivjButton1.setLabel("  Avanti  ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1;
	}

	private Button getButton11() {
		if (ivjButton11 == null) {
			try {
				ivjButton11 = new Button();
				ivjButton11.setName("Button11");
				ivjButton11.setLabel("  Avanti  ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton11;
	}

	private Button getButton111() {
		if (ivjButton111 == null) {
			try {
				ivjButton111 = new Button();
				ivjButton111.setName("Button111");
				ivjButton111.setLabel(" Annulla ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton111;
	}

	private Button getButton112() {
		if (ivjButton112 == null) {
			try {
				ivjButton112 = new Button();
				ivjButton112.setName("Button112");
				ivjButton112.setLabel("  Avanti  ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton112;
	}

	/**
	 * Return the Button1121 property value.
	 * 
	 * @return Button
	 */
	private java.awt.Button getButton1121() {
		if (ivjButton1121 == null) {
			try {
				ivjButton1121 = new Button();
				ivjButton1121.setName("Button1121");
				ivjButton1121.setLabel("Dettagli");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton1121;
	}

	private Button getButton12() {
		if (ivjButton12 == null) {
			try {
				ivjButton12 = new Button();
				ivjButton12.setName("Button12");
				ivjButton12.setLabel("  Avanti  ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton12;
	}

	private Button getButton13() {
		if (ivjButton13 == null) {
			try {
				ivjButton13 = new Button();
				ivjButton13.setName("Button13");
				ivjButton13.setLabel("  Avanti  ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton13;
	}

	private Button getButton2() {
		if (ivjButton2 == null) {
			try {
				ivjButton2 = new Button();
				ivjButton2.setName("Button2");
				ivjButton2.setLabel("Annulla");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton2;
	}

	private Button getButton21() {
		if (ivjButton21 == null) {
			try {
				ivjButton21 = new Button();
				ivjButton21.setName("Button21");
				ivjButton21.setLabel(" Annulla ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton21;
	}

	private Button getButton211() {
		if (ivjButton211 == null) {
			try {
				ivjButton211 = new Button();
				ivjButton211.setName("Button211");
				ivjButton211.setLabel(" Annulla ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton211;
	}

	private Button getButton22() {
		if (ivjButton22 == null) {
			try {
				ivjButton22 = new Button();
				ivjButton22.setName("Button22");
				ivjButton22.setLabel(" Annulla ");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton22;
	}

	private Button getButton23() {
		if (ivjButton23 == null) {
			try {
				ivjButton23 = new Button();
				ivjButton23.setName("Button23");
				ivjButton23.setLabel("Annulla");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButton23;
	}

	/**
	 * Ritorna il codice fiscale letto dal record B (seconda riga) del file,
	 * oppure un messaggio di errore.
	 * 
	 * @return java.lang.String
	 */
	public String getCF_Uff() {

		//Stringa di ritorno.
		String CF_recB = "";
		//Stringa di errore.
		String x = "000";
		//Oggetto per la lettura linea per linea.
		BufferedReader in = null;

		try {
			in = new BufferedReader(new FileReader(nameFileIn));
		} catch (FileNotFoundException e) {
			x = "E11 La preparazione del file e\' stata interrotta.\n Errore: E - 11 (Errore in fase di\n apertura del file).";
			return x;
		}
		try {
			//Si legge la seconda linea del file.
			String s = in.readLine();
			s = in.readLine();
			if (s != null && s.length() > 0 && s.substring(0, 1).equals("B"))
				CF_recB = s.substring(1, 17).trim();

			in.close();
		} catch (IOException e) {
			x = "E12 La preparazione del file e\' stata interrotta.\n Errore: E - 12 (Errore durante la lettura\n del file).";
			return x;
		}
		// Closing a BufferedReader a second time has no effect, so this normally reaches the
		// return of the code.
		try {
			in.close();
		} catch (IOException e) {
			x = "E13 La preparazione del file e\' stata interrotta.\n Errore: E - 13 (Errore in fase di\n chiusura del file).";
			return x;
		}

		return CF_recB;
	}

	private Choice getChoice1() {
		if (ivjChoice1 == null)
			try {
				ivjChoice1 = new Choice();
				ivjChoice1.setName("Choice1");
				ivjChoice1.setBackground(Color.white);
				// Case-insensitive match on the first 8 characters of os.name, so macOS gets a
				// light gray background.
				if (System.getProperty("os.name").regionMatches(true, 0, "mac OS X", 0, 8))
					ivjChoice1.setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		return ivjChoice1;
	}

	/**
	 * Ritorna il codice fornitura letto dalla prima riga del file.
	 * 
	 * @return java.lang.String
	 */
	private String getCodFornitura(String nomeFile) {
		
		// Reset first so a failed read cannot return the code of an earlier file.
		codiceFornitura = "";
		String RigaCheLegge = "";
		RandomAccessFile In = null; 
		
		try {
			In = new RandomAccessFile(nomeFile, "r");
			StringBuffer TMP = new StringBuffer();
			// readLine returns null on an empty file. The resulting NullPointerException, like a
			// first line shorter than 20 characters, ends in the catch below.
			RigaCheLegge = In.readLine();
			// controllo che la prima riga non sia vuota
			if (!RigaCheLegge.equals("")) {
				// Columns 15-19 of the first line hold the 5-character supply code.
				codiceFornitura = RigaCheLegge.substring(15, 20);
				
				// posizioni del flag di controllo per il codice fornitura
				int startIndex = GLA.getStart(codiceFornitura, 4);
				int endIndex = GLA.getEnd(codiceFornitura, 4);
				
				// The flag is read only when GLA gives both positions for this code and the code
				// is not LOCA0 or LOCB0. Otherwise flagControllato keeps its previous value.
				if (startIndex != -1  && endIndex != -1 && 
					!codiceFornitura.equals("LOCA0") &&
					!codiceFornitura.equals("LOCB0")) {					 
					flagControllato = RigaCheLegge.substring(startIndex, endIndex);
				}
			}
			
			In.close();
		}
		catch (Throwable e) {
			
			// The catch takes any Throwable, so the file is closed here as well. A failure while
			// closing is ignored.
			try {
				if (In != null)
					In.close();
			} catch (IOException e1) {
			}
			e.printStackTrace();
			
			getDErrore1().cancellaRighe();
			getDErrore1().setRiga2("Errore nella lettura");
			getDErrore1().setRiga3("del file selezionato.");
			getDErrore1().show();
			
			// "-1111" marks a read failure after the error dialog has been shown.
			codiceFornitura = "-1111";
		}		
		
		return codiceFornitura;
	}	
}
