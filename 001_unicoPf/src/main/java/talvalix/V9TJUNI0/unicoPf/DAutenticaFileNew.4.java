package talvalix.V9TJUNI0.unicoPf;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;
import talvalix.V9TJU000.utility.GestioneSpazioServizioTelematicoXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Dialog that validates the PIN and document type, then verifies the file hash and builds the
 * telematic service header in intestazioneST.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	private String fileDaAutenticare = "";

	private talvalix.V9TJUNI0.unicoPf.DErrore ivjDErrore1 = null;

	private String codiceFornitura = "";

	private String tipoDocumento = "";

	private String paramDocumento = "";
	
	private talvalix.V9TJUNI0.unicoPf.DErroreTesto ivjDErroreTesto1 = null;

	private AutenticaFile Aut = new AutenticaFile();

	private boolean CF_personaFisica = true;

	// contiene gli elementi visualizzati nella Choice1
	private Vector listaDoc;

	private boolean hashFlag;

	private long lungFileCifrato = 0;

	private HashCodeManagerXML hashXML = null;

	private String intestazioneST = "";

	/** Metodo CONTROLLA HASH XML */
	private boolean controllaHashXML() {

		String sst = "";
		
		
		String hashFileIn = "";

		String hashFileInCalcolato = "";

		String hashFile40 = "";

		LogError.getLogError().debug("Autentica - controllaHashXML: inizio ");
		System.out.println("Autentica - controllaHashXML: inizio ");

		boolean continua = true;

		intestazioneST = "";

		// This default is what the computed hash is compared against when the space length check
		// fails and readHash() is not called.
		hashFileIn = GestioneSpazioServizioTelematicoXML.HASHCODE;

		hashFileInCalcolato = "";

		hashFlag = false;

		new VerificaLunghezzaNome();

		boolean verificaLunghezzaSST = false;
		try {

			hashXML = new HashCodeManagerXML(fileDaAutenticare);
			hashXML.setEnabledWriting("AUTENTICA");
			sst = hashXML.startUP();
			verificaLunghezzaSST = hashXML.verificaLunghezzaSST(sst);
            // l'hash presente nel file viene letto solo se lo spazio servizio telematico ha la lunghezza attesa
    		if (verificaLunghezzaSST) {
    			hashFileIn = hashXML.readHash();
    		}
			// The hash is computed even when the service space length is wrong, so a bad SST only
			// changes the comparison outcome.
			hashFileInCalcolato = hashXML.computeHash();
			hashXML.finalize();

			System.out.println("hashFileIn         <" + hashFileIn + ">");
			System.out.println("hashFile Calcolo 1 <" + hashFileInCalcolato + ">");

			// "1" marks that the computed hash matches the one read from the file. A single space
			// marks a mismatch. Either way processing continues, and the flag is only recorded in
			// the header.
			String HashFlag = "1";
			if (!hashFileInCalcolato.equals(hashFileIn)) {
				System.out.println("hash diverso");
				HashFlag = " ";

			}

			new VersioneApplicazione();
			LogError.getLogError().debug(
					"Autentica - controllaHashXML: versione Entratel  <"
							+ VersioneApplicazione.getVersioneData() + ">");
			System.out.println("pppppppppppppppp HashFlag hash : " + HashFlag);
            
		      // Recupero spazio Servizio Telematico indipendentemente dalla versione del file
	     	GestioneSpazioServizioTelematicoXML GSST = new GestioneSpazioServizioTelematicoXML();
	    	// TMP_GSST is parsed from the space read from the file. Only the fields copied
	    	// explicitly into GSST survive; all others keep the defaults of a freshly built
	    	// instance.
	    	GestioneSpazioServizioTelematicoXML TMP_GSST = new GestioneSpazioServizioTelematicoXML(sst);
	    	
	    	GSST.setDATA_MODULO_CONTROLLO_N("        ");
	    	GSST.setDATA_MODULO_CONTROLLO_N(TMP_GSST.getDATA_MODULO_CONTROLLO_N());
	    	GSST.setVERSIONE_MODULO_CONTROLLO_N(TMP_GSST.getVERSIONE_MODULO_CONTROLLO_N());
	    	
			HashCodeRipemd HCR = new HashCodeRipemd(fileDaAutenticare);
			// Calcolo hash
			hashFile40 = HCR.computeHashXML(codiceFornitura);
	    	// The check requires exactly 40 characters after trimming. On failure the progress
	    	// dialog is closed, error 2001 is shown, the temporary file is removed and the caller
	    	// gets false with intestazioneST still empty.
	    	if (hashFile40.trim().equals("") || hashFile40.trim().length() != 40) {
	    		// codice di riscontro assente o di lunghezza diversa da 40
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getDErroreTesto1();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Codice di riscontro assente."); 	
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				deleteFileTempAut();
				return false;
	    	} 		
	    	
		    GSST.setFLAG_HASH_N(HashFlag);
		    // The header stores the computed hash, not the one read from the file.
		    GSST.setHASHCODE_N(hashFileInCalcolato);
		    GSST.setCODICE_APPLICAZIONE_N(VersioneApplicazione.getVersioneData());
	    	GSST.setFLAG_COMPILAZIONE_N(TMP_GSST.getFLAG_COMPILAZIONE_N());
	    	GSST.setFLAG_CONTROLLO_N(TMP_GSST.getFLAG_CONTROLLO_N());
	    	// The raw PIN field text is stored here, while all the checks in controlloDatiInput
	    	// work on the trimmed text.
	    	GSST.setPINCODE_N(getTPin().getText());
	    	GSST.setHASH_AUTENTICA_N(hashFile40);
	        // intestazioneST is cleared at the start and set only here, so any failure leaves it
	        // empty.
	        intestazioneST = GSST.toString();

	        hashXML = null;

		} catch (Throwable e) {
			e.printStackTrace();
			del(fileDaAutenticare);
			LogError.getLogError().debug(
					"Autentica - controllaHashXML: Throwable");

			continua = false;

			dispose();

		}

		return continua;

	}

	/** Metodo CONTROLLA LUNGHEZZA */
	private boolean controllaLunghezza(long lunghezza, String file) {
		// Returns true when the file size is at most lunghezza, and stores the size in
		// lungFileCifrato as a side effect. File.length() returns 0 for a missing file, so a
		// missing file passes.
		File fileDaFirmare = new File(file);

		lungFileCifrato = fileDaFirmare.length();

		if (lungFileCifrato > lunghezza) {
			return false;
		}

		return true;

	}

	/**
	 * The checks run in order: length and all-zeros, digits only, ControllaPin, then document
	 * selection. Each failure shows DErrore1 and returns with this dialog still open.
	 */
	private void controlloDatiInput() {

	    LogError.getLogError().debug("Prepara file - controlloDatiInput: inizio");

	    boolean esito = false;
	    //IL PIN DEVE ESSERE DI 10 CARATTERI E NON TUTTI ZERO
	    if ((getTPin().getText().trim().length() != 10)|| getTPin().getText().trim().equals("0000000000")) {

	    	getDErrore1().setTitle("Errore");
	    	ivjDErrore1.cancellaRighe();
	    	ivjDErrore1.setRiga1("E' necessario inserire ");
	    	ivjDErrore1.setRiga2("correttamente il PIN.");
	    	ivjDErrore1.setRiga3("Il PINCODE e' composto");
	    	ivjDErrore1.setRiga4("da 10 numeri.");
	    	ivjDErrore1.show();

	    	return;

	    }else{
	    	// The PIN is trimmed before every check, so surrounding spaces are accepted.
	    	if (!isNumeric(getTPin().getText().trim())){
		    	getDErrore1().setTitle("Errore");
		    	ivjDErrore1.cancellaRighe();
		    	ivjDErrore1.setRiga1("E' necessario inserire ");
		    	ivjDErrore1.setRiga2("correttamente il PIN.");
		    	ivjDErrore1.setRiga3("Il PINCODE e' composto");
		    	ivjDErrore1.setRiga4("da 10 numeri.");
		    	ivjDErrore1.show();
	
		    	return;
	
	    	}else{
	    		//SE VALIDO PIN CODE
	    		esito = false;
	    		// controllo la bonta' del PIN
	    		ControllaPin CP = new ControllaPin();
	    		esito = CP.Controlla(getTPin().getText().trim());

	    		if (!esito) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
	    			ivjDErrore1.setRiga2("Errore nella verifica");
	    			ivjDErrore1.setRiga3("del PINCODE ");
                    ivjDErrore1.setRiga4("");
	    			ivjDErrore1.show();
	    			return;
	    		}else{
	    			// SE NON HA SELEZIONATO UN TIPO DOCUMENTO
	    			if (getChoice1().getSelectedItem().trim().equals("")) {

	    				getDErrore1().setTitle("Errore");
	    				ivjDErrore1.cancellaRighe();
	    				ivjDErrore1.setRiga2("E' necessario selezionare il");
	    				ivjDErrore1.setRiga3("tipo di documento da predisporre.");
	    				ivjDErrore1.show();

	    				return;

	    			}else{
	    				
	    		    	// Aut is updated only after all PIN and selection checks have passed.
	    		    	Aut.setPersonaFisica(CF_personaFisica);

	    				int i = getChoice1().getSelectedIndex();

	    				// Choice item i maps to listaDoc element i-1, so the Choice has one more
	    				// entry than listaDoc. Index 0 must never reach this line, because
	    				// elementAt(-1) throws.
	    				tipoDocumento = (String)listaDoc.elementAt(i-1);
	    				// Each listaDoc entry must be at least 15 characters long, or the
	    				// substrings below throw. For an entry like "XY <12 chars>...", characters
	    				// 0-1 give the two-letter type and characters 3-14, trimmed, give
	    				// paramDocumento.
	    				tipoDocumento = tipoDocumento.substring(0,2);
	    				paramDocumento=(String) listaDoc.elementAt(i-1);
	    				paramDocumento=paramDocumento.substring(3,15).trim();

	    				setTipoDoc(tipoDocumento);
	    				
	    				LogError.getLogError().debug(
	    						"Prepara file - controlloDatiInput: tipoDocumento <"
	    						+ tipoDocumento + ">");

						getLabel11().setText("");
						getLCF12().setText("      Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
						getTCF11().setText("");
						getTCF21().setVisible(true);
						getTCF11().requestFocus();

							getLCF21().setAlignment(Label.LEFT); 
							
							// These texts are only defaults. Types that match a later block get
							// their labels overwritten there.
							if (tipoDocumento.equals("A1") || tipoDocumento.equals("DB")) {
								getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede o tutore di persona");
								getLCF2a1().setText("      fisica, firma eventualmente la dichiarazione per conto del contribuente.");
							} else if (tipoDocumento.equals("V1")) {
								getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede, tutore di persona fisica o ");
								getLCF2a1().setText("      garante/terzo datore, effettua eventualmente il versamento per conto del contribuente.");
							} else if (tipoDocumento.equals("D1")) {
								getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede  o  tutore di persona");
								getLCF2a1().setText("      fisica, firma eventualmente la dichiarazione per conto del contribuente.");
							} else if (tipoDocumento.equals("S1") || tipoDocumento.equals("DV")) {
								getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede, tutore di persona");
								getLCF2a1().setText("      fisica, etc. firma la dichiarazione per conto del contribuente.");
							} else if (tipoDocumento.equals("D0") || tipoDocumento.equals("IR") || tipoDocumento.equals("D4") || tipoDocumento.equals("D6") || tipoDocumento.equals("D8")) {
								getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di erede, firma eventualmente");
								getLCF2a1().setText("      la dichiarazione per conto del contribuente.");
							} else if (tipoDocumento.equals("DS") || tipoDocumento.equals("AS") || tipoDocumento.equals("II")) {
								getLCF21().setText("      Indicare il CODICE FISCALE di chi, in qualita' di  erede, tutore di persona");
								getLCF2a1().setText("      fisica, etc. firma eventualmente il documento per conto del contribuente.");
								
							}
						getTCF21().setText("");

						// Each layout block below starts with rimuoviPannelli(), so when a type
						// matches several blocks, the last one wins. N1, for instance, is laid out
						// again at the D5/SC/N1 block, which replaces the panels and labels set
						// earlier.
						if (tipoDocumento.equals("AS") || tipoDocumento.equals("II") || tipoDocumento.equals("DS") || tipoDocumento.equals("V1")|| 
						    tipoDocumento.equals("DB") || tipoDocumento.equals("D0") || tipoDocumento.equals("D4") ||
							tipoDocumento.equals("IR") || tipoDocumento.equals("D1") || tipoDocumento.equals("DV")|| 
					        tipoDocumento.equals("D6") || tipoDocumento.equals("D8") || tipoDocumento.equals("A1") ||
							(tipoDocumento.equals("DC") && getTPin().getText().trim().substring(4,5).equals("0"))) {
							// due CF
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
                            getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF21(),getPCF21().getName());
						}

						if (tipoDocumento.equals("RF")) {
							rimuoviPannelli();
							getLCF2a1().setText("");
							getLCF21().setText("");
							getLCF12().setText("");
							// The same fifth-character rule as DC applies: anything other than "0"
							// means a single CF field.
							if (!getTPin().getText().trim().substring(4,5).equals("0")) {
								// una CF
								getLCF21().setText("Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
								getLCF21().setAlignment(Label.CENTER);
								getPanel122().add(getPanel54(),getPanel54().getName());
								getPanel122().add(getPanel42(),getPanel42().getName());
								getPanel122().add(getPCF11(),getPCF11().getName());
								getTCF21().setVisible(false);
								getTCF11().requestFocus();
								getLabel11().setText("");
							} else {
								// due CF
								getLCF12().setText("Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
								getLCF12().setAlignment(Label.CENTER);
								getPanel122().add(getPanel54(),getPanel54().getName());
								getPanel122().add(getPCF11(),getPCF11().getName());
								getPanel122().add(getPanel42(),getPanel42().getName());
								getPanel122().add(getPCF21(),getPCF21().getName());
								getTCF21().setVisible(true);
							}
						}
						
						if (tipoDocumento.equals("D2")) {
							// una cf
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							getLCF12().setText("      Indicare il CODICE FISCALE del sostituto d'imposta che ha predisposto le");
							getLCF21().setText("      dichiarazioni  dei  propri dipendenti.");
							getLCF2a1().setText("");
						} else if (tipoDocumento.equals("D3") || tipoDocumento.equals("DA") || tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C")|| tipoDocumento.equals("IN")|| tipoDocumento.equals("F1") || tipoDocumento.equals("A2") || tipoDocumento.equals("A3") ||
								tipoDocumento.equals("B1") || tipoDocumento.equals("D7") || tipoDocumento.equals("D9") ||
								(tipoDocumento.equals("DC") && !getTPin().getText().trim().substring(4,5).equals("0")) ||
								tipoDocumento.equals("DD") || tipoDocumento.equals("DE") || tipoDocumento.equals("MS") ||	tipoDocumento.equals("F2") || tipoDocumento.equals("F3") || tipoDocumento.equals("N1")) {
							// non compare CF intermediario
							// part iva o CF del fornitore
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getLCF2a1().setText("");
							getLCF21().setText("");
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							// Only the L/C/IN/F1/N1 subset gets the supplier-style wording. The
							// remaining types in the outer condition get contribuente wording
							// below.
							if (tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C") || tipoDocumento.equals("IN") || tipoDocumento.equals("F1") || tipoDocumento.startsWith("N1")) {
								if (tipoDocumento.equals("CI")) {
									getLCF21().setText("Indicare  la  PARTITA IVA  del  fornitore.");
								}
								else {
									// Supplies with these prefixes ask for the contribuente CF
									// instead of the fornitore CF.
									if (codiceFornitura.startsWith("OCS") || codiceFornitura.startsWith("RSO") || codiceFornitura.startsWith("NDA"))
									{ getLCF21().setText("Indicare  il  CODICE FISCALE  del  contribuente."); }
									else                                       
										{ getLCF21().setText("Indicare  il  CODICE FISCALE  del  fornitore.");}
								}
								getLCF21().setAlignment(Label.CENTER);
							} else { if (tipoDocumento.equals("B1") || tipoDocumento.equals("D7") || tipoDocumento.equals("D9") || tipoDocumento.equals("MS")
									                                || tipoDocumento.startsWith("X")) {
									getLCF21().setText("    Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
								} else {
									getLCF21().setText("             Indicare  il  CODICE FISCALE  del  contribuente  (societa', ente, etc.).");
								}
							}
							getLCF12().setText("             ");
							getLCF2a1().setText("");
						} else {
							if (tipoDocumento.equals("D1") || tipoDocumento.equals("S1")) {
								getLCF12().setText("      Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
							}
						}

						if (tipoDocumento.equals("D5") || tipoDocumento.equals("SC") || tipoDocumento.equals("N1")) {
							// cf contribuente
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getLCF2a1().setText("");
							getLCF21().setText("");
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							getLCF21().setText("             Indicare  il  CODICE FISCALE  del  contribuente  (persona fisica).");
							getLCF12().setText("             ");
							getLCF2a1().setText("");
						}
						if (tipoDocumento.equals("Q1") || tipoDocumento.equals("ST") || tipoDocumento.equals("SU")) {
							// cf contribuente
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getLCF2a1().setText("");
							getLCF21().setText("");
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							getLCF21().setText("      Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
							getLCF12().setText("             ");
							getLCF2a1().setText("");
						}
						if (tipoDocumento.equals("FL")) {
							// cf contribuente
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getLCF2a1().setText("");
							getLCF21().setText("");
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							getLCF21().setText("                         Indicare il CODICE FISCALE dell'associazione");
							getLCF12().setText("             ");
							getLCF2a1().setText("");
						}	
						
						if (tipoDocumento.equals("V2")) {
							// cf contribuente
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getLCF2a1().setText("");
							getLCF21().setText("");
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							getLCF21().setText("                         Indicare il CODICE FISCALE dell'Ente Pubblico");
							getLCF12().setText("             ");
							getLCF2a1().setText("");
						}
						
						if (tipoDocumento.equals("I1") || tipoDocumento.equals("RB")) {
							// cf contribuente
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getLCF2a1().setText("");
							getLCF21().setText("");
							getTCF21().setVisible(false);
							getTCF11().requestFocus();
							getLabel11().setText("");
							if (tipoDocumento.equals("RB")){
								getLCF21().setText("                 Indicare  il  CODICE FISCALE  del  contribuente  o del sostituto");
							}else {							
								getLCF21().setText("             Indicare  il  CODICE FISCALE  del  contribuente  (societa', ente, etc.).");
							}
							getLCF12().setText("             ");
							getLCF2a1().setText("");
						}	
						if (tipoDocumento.startsWith("X")) {
							// cf contribuente
							rimuoviPannelli();
							getPanel122().add(getPanel54(),getPanel54().getName());
							getPanel122().add(getPanel42(),getPanel42().getName());
							getPanel122().add(getPCF11(),getPCF11().getName());
							getTCF11().setVisible(true);
							getLCF12().setText("    Indicare il CODICE FISCALE del contribuente (persona fisica, societa', etc.).");
							
							getLCF2a1().setText("");
							getLCF21().setText("");
							
						}
						// This dialog is hidden before FAutentica1 is shown.
						this.setVisible(false);
                      // The resize applies only when the configured system is AIX and the running
                      // JVM reports an os.name that starts with "linux", compared
                      // case-insensitively.
                      if (CostantiGlobali.SistemaOp.equals("AIX") && (System.getProperty("os.name").regionMatches(true,0,"linux",0,5))) {
                    	  getFAutentica1().setSize(600,300);
						}

						LogError.getLogError().debug(
								"Prepara file - controlloDatiInput: fine");

						getFAutentica1().show();
						return;
					}
	    		}
	    	}
	    }

	}
	
}
