package talvalix.V9TJUNI0.unicoPf;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.U1CheckDigit;

/**
 * Dialog that checks the taxpayer and signer codes and the bank details before the file is
 * prepared. Each check that fails shows one error dialog and stops there.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable  {
	
	public static String FS = File.separator;

    private talvalix.V9TJUNI0.unicoPf.DErrore ivjDErrore1 = null;
    private talvalix.V9TJUNI0.unicoPf.DErrore ivjDErrore51 = null;
    /**
     * A supply code starting with "OCS", "RSO" or "NDA" allows only a 16-character taxpayer code,
     * so an 11-character one is rejected.
     */
    private String codiceFornitura = "";
    /**
     * "D2" and "CI" change the error wording, and "CI" also demands an 11-character code in TCF11.
     */
    private String tipoDocumento = "";
    private DErroreTesto ivjDErroreTesto1 = null;
	
	/**
	 * Reset to 0 at each CIN check and set to 2 only when the user chooses to continue past a CIN
	 * mismatch.
	 */
	private int cinForzato = 0;
	   
    /**
     * Checks TCF11 (required) and TCF21 (optional), in that order, and calls cercaFile only if
     * every check passes.
     */
    private void controlloDatiInput2 () {
		LogError.getLogError().debug("Prepara file - controlloDatiInput2: inizio");
    	boolean esito = false;
    	
    	if (getTCF11().getText().trim().equals("")) {
    		getDErrore1().setTitle("Errore");
    		ivjDErrore1.cancellaRighe();
    		ivjDErrore1.setRiga1("");
    		ivjDErrore1.setRiga2("E' necessario impostare il codice");
    		ivjDErrore1.setRiga3("fiscale del contribuente.");
    		ivjDErrore1.setRiga4("");
    		if (tipoDocumento.equals("D2")) {
    			ivjDErrore1.setRiga2("E' necessario impostare il codice");
        		ivjDErrore1.setRiga3("fiscale del sostituto d'imposta.");
        		ivjDErrore1.setRiga4("");
    		}
    		if (tipoDocumento.equals("CI")) {
    			ivjDErrore1.setRiga2("E' necessario impostare la partita");
        		ivjDErrore1.setRiga3("IVA del fornitore.");
        		ivjDErrore1.setRiga4("");
    		}
    		ivjDErrore1.show();
    		return;	
    	}
    	// Only 16-character codes (checked as a codice fiscale) and 11-character codes (checked as
    	// a partita IVA) are accepted.
    	if (getTCF11().getText().trim().length() != 16 
			&& getTCF11().getText().trim().length() != 11 && getTCF11().getText().trim().length() != 0) {
    		getDErrore1().setTitle("Errore");
    		ivjDErrore1.cancellaRighe();
    		ivjDErrore1.setRiga1("");
    		ivjDErrore1.setRiga2("E' necessario inserire  correttamente il");
    		ivjDErrore1.setRiga3("codice fiscale della persona che firma il");
    		ivjDErrore1.setRiga4("documento  o effettua  il versamento.");
    		if (tipoDocumento.equals("D2")) {
    			ivjDErrore1.setRiga3("codice fiscale del sostituto di");
         		ivjDErrore1.setRiga4("imposta.");
     		}
    		if (getTCF11().getText().trim().length() != 11 
        			&& getTCF11().getText().trim().length() != 0 && tipoDocumento.equals("CI")) {
    			ivjDErrore1.setRiga2("E' necessario inserire  correttamente la");
         	    ivjDErrore1.setRiga3("partita IVA del fornitore.");
         		ivjDErrore1.setRiga4("");
         	}
			ivjDErrore1.show();
			return;
		}
    	
		esito = false;
		
		if (!getTCF11().getText().trim().equals("")) {
	    	if (getTCF11().getText().trim().length() == 16) {
	    		// A "CI" document needs the 11-character partita IVA, so a 16-character value is
	    		// refused before any check-digit test.
	    		if (tipoDocumento.equals("CI")) {
	    			ivjDErrore1.setRiga2("E' necessario inserire  correttamente la");
	        	    ivjDErrore1.setRiga3("partita IVA del fornitore.");
	        		ivjDErrore1.setRiga4("");
	    			ivjDErrore1.show();
	    			return;
	    		}
	    		U1CheckDigit cd = new U1CheckDigit(getTCF11().getText().trim().toUpperCase());
	    		esito = cd.controllaCorrettezza();

	    		if (esito == false) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
	    			ivjDErrore1.setRiga1("");
	    			ivjDErrore1.setRiga2("Errore nella verifica del codice");
		    		ivjDErrore1.setRiga3("fiscale del contribuente.");
		    		ivjDErrore1.setRiga4("");
		    		if (tipoDocumento.equals("D2")) {
		    			ivjDErrore1.setRiga3("fiscale del sostituto di");
		         		ivjDErrore1.setRiga4("imposta.");
		     		}
			  		ivjDErrore1.show();
	    			return;
	    		}
	    	}
	    	else {
	    		// An 11-character code belongs to a non-natural person, which these supply codes
	    		// do not allow.
	    		if (codiceFornitura.startsWith("OCS") || codiceFornitura.startsWith("RSO")
	    			|| codiceFornitura.startsWith("NDA")) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
	    			ivjDErrore1.setRiga1("");
	    			ivjDErrore1.setRiga2("Attenzione, il documento puo' essere ");
	    			ivjDErrore1.setRiga3("predisposto solo dalle persone fisiche.");
	    			ivjDErrore1.setRiga4("");
	    			ivjDErrore1.show();
	    			return;
	    		}
	    		
	    		CkPartitaIva cp = new CkPartitaIva();
	    		esito = cp.controlPartIva(getTCF11().getText().trim().toUpperCase());
	    		
	    		if (esito == false) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
	    			ivjDErrore1.setRiga1("");
	    			ivjDErrore1.setRiga2("Errore nella verifica del codice");
		    		ivjDErrore1.setRiga3("fiscale del contribuente.");
		    		ivjDErrore1.setRiga4("");
		    		if (tipoDocumento.equals("D2")) {
		    			ivjDErrore1.setRiga3("fiscale del sostituto di");
		         		ivjDErrore1.setRiga4("imposta.");
		     		}
		    		if (tipoDocumento.equals("CI")) {
		    			ivjDErrore1.setRiga2("Errore nella verifica della");
		    			ivjDErrore1.setRiga3("partita IVA del fornitore.");
		        		ivjDErrore1.setRiga4("");
		    		}
		      		ivjDErrore1.show();
	    			return;
	    		}
	    	}
		}
		// An empty TCF21 is allowed and skips the checks below; otherwise it must be 16 or 11
		// characters long.
		if ((getTCF21().getText().trim().length() != 16 && 
			getTCF21().getText().trim().length() != 11) && getTCF21().getText().trim().length() != 0 ) {
    		getDErrore1().setTitle("Errore");
    		ivjDErrore1.cancellaRighe();
    		ivjDErrore1.setRiga1("");
    		ivjDErrore1.setRiga2("E' necessario inserire  correttamente il");
    		ivjDErrore1.setRiga3("codice fiscale della persona che firma il");
    		ivjDErrore1.setRiga4("documento  o effettua  il versamento.");
			ivjDErrore1.show();
			
			return;
    	}
    	
    	esito = false;
	    
		if (getTCF21().getText().trim().equals("") == false) { 
			if (getTCF21().getText().trim().length() == 16) {
				// The PIN must be at least 5 characters after trimming, or substring(4,5) throws.
				U1CheckDigit cd = new U1CheckDigit(getTCF21().getText().trim().toUpperCase());
				// the fifth character of the PIN selects a check-digit-only verification
				if (getTPin().getText().trim().substring(4,5).equals("0")) {
	    			esito = cd.controllaCheckDigit();   	
	    		}
				else {
					esito = cd.controllaCorrettezza();
				}
				if (esito == false) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
		    		ivjDErrore1.setRiga2("Errore  nella verifica del codice");
		    		ivjDErrore1.setRiga3("fiscale della persona che firma il");
		    		ivjDErrore1.setRiga4("documento o effettua il versamento.");
			  		ivjDErrore1.show();
	    			return;
	    		}
			}
			else {
    			CkPartitaIva cp = new CkPartitaIva();
	    		esito = cp.controlPartIva(getTCF21().getText().trim().toUpperCase());
	    		
	    		if (esito == false) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
	    			ivjDErrore1.setRiga2("Errore nella verifica del codice");
		    		ivjDErrore1.setRiga3("fiscale della persona che firma il");
		    		ivjDErrore1.setRiga4("documento o effettua il versamento.");
			  		ivjDErrore1.show();
	    			return;
	    		}
	    	}
		}	   
		// TCF11 cannot be empty here, so an empty TCF21 never matches it and passes this test.
		if (getTCF21().getText().trim().equals(getTCF11().getText().trim())) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Il codice fiscale di chi firma il documento o effettua");
			ivjDErrore1.setRiga2("il versamento in qualita' di erede, tutore di            ");
			ivjDErrore1.setRiga3("persona fisica o garante/terzo datore, deve essere");
			ivjDErrore1.setRiga4("indicato solo se diverso da quello del contribuente.");
			ivjDErrore1.setSize(437, 159);
	   		ivjDErrore1.show();
	   		
	   		return;
		}
	   	
	   	// Reached only when every check above has passed.
	   	cercaFile();
		LogError.getLogError().debug("Prepara file - controlloDatiInput2: fine");
    }
	
	/**
	 * Checks ABI, then CAB, then account, then CIN, and then the combined CIN verification. Only a
	 * valid CIN or one the user overrides leads to showMessaggioVers.
	 */
	private void controlloDatiVersamenti() {
		LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: inizio");
		// "00000" is refused just like a wrong length. A 5-character value that is not all digits
		// is caught by the next test.
		if (getTAbi().getText().trim().length() == 5 
			&& !getTAbi().getText().trim().equals("00000")) {
			if (isNumeric(getTAbi().getText().trim()) == false) {
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("E' necessario inserire ");
				ivjDErrore1.setRiga2("correttamente il codice ABI.");
				ivjDErrore1.setRiga3("Il codice ABI e' composto da");
				ivjDErrore1.setRiga4("5 numeri.");
		    	ivjDErrore1.show();
				return;
			}
			if (getTCab().getText().trim().length() == 5 
					&& !getTCab().getText().trim().equals("00000")) {
				if (isNumeric(getTCab().getText().trim()) == false) {
					getDErrore1().setTitle("Errore");
					ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("E' necessario inserire ");
					ivjDErrore1.setRiga2("correttamente il codice CAB.");
					ivjDErrore1.setRiga3("Il codice CAB e' composto da");
					ivjDErrore1.setRiga4("5 numeri.");
			    	ivjDErrore1.show();
					return;
				}
				if (getTConto1().getText().trim().equals("")) {
					getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("E' necessario inserire correttamente");
					ivjDErrore1.setRiga2("il codice del conto corrente (massimo");
					ivjDErrore1.setRiga3("12 caratteri di cui numeri, lettere ");
					ivjDErrore1.setRiga4("non accentate e \"-\", \".\" e spazio).");
			    	ivjDErrore1.show();
			    	
					return;
				}

				if (isContoOk(getTConto1().getText().trim()) == false) {
					getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("E' necessario inserire correttamente");
					ivjDErrore1.setRiga2("il codice del conto corrente (massimo");
					ivjDErrore1.setRiga3("12 caratteri di cui numeri, lettere ");
					ivjDErrore1.setRiga4("non accentate e \"-\", \".\" e spazio).");
			    	ivjDErrore1.show();
			    	
					return;
				}

				// An all-digit account whose value is zero, such as "000000", is refused even
				// though it passed isContoOk.
				if (isNumeric(getTConto1().getText().trim())) {
					long numConto = 0;
					numConto = Long.parseLong(getTConto1().getText().trim());
					if (numConto == 0) {
						getDErrore1().setTitle("Errore");
		    			ivjDErrore1.cancellaRighe();
						ivjDErrore1.setRiga1("E' necessario inserire correttamente");
						ivjDErrore1.setRiga2("il codice del conto corrente (massimo");
						ivjDErrore1.setRiga3("12 caratteri di cui numeri, lettere ");
						ivjDErrore1.setRiga4("non accentate e \"-\", \".\" e spazio).");
				    	ivjDErrore1.show();
				    	
						return;
					}
				}
				if (getTCin1().getText().trim().equals("")) {
					getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("E' necessario inserire correttamente");
					ivjDErrore1.setRiga2("il codice CIN.  Il codice CIN e' ");
					ivjDErrore1.setRiga3("composto da un solo carattere");
					ivjDErrore1.setRiga4("(lettera non accentata).");
				    ivjDErrore1.show();
				    
					return;
				}				
				if (getTCin1().getText().trim().length() == 1 && (isAlfabetico(getTCin1().getText().trim().toUpperCase()) == false)) {
					getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("E' necessario inserire correttamente");
					ivjDErrore1.setRiga2("il codice CIN.  Il codice CIN e' ");
					ivjDErrore1.setRiga3("composto da un solo carattere");
					ivjDErrore1.setRiga4("(lettera non accentata).");
			  		ivjDErrore1.show();
			  		
					return;
				}
				
				String x = preparaStringa();	
				boolean tf = true;
				// Reset here so that an override from an earlier run does not carry over to this
				// one.
				cinForzato = 0;
				try {
					String s = "";
					Check_Cin CIN = new Check_Cin();
					s = CIN.isCorrect(x);
					// first character of the result: "0" valid, "2" CIN mismatch the user may override, anything else blocking
					if (s.substring(0,1).trim().equals("0") == false 
						&& s.substring(0,1).trim().equals("2") == false) {
						getDErroreTesto1();
						tf = false;
						centra(ivjDErroreTesto1, 120, 30);
						getDErroreTesto1().setTipoErrore(0);
						// The text after the first character of the result is shown as the error
						// message.
						getDErroreTesto1().setTesto( "\n" + s.substring(1).trim());
						getDErroreTesto1().setTitle("Errore");
						ivjDErroreTesto1.show();
						
						return;
					}
					if (s.substring(0,1).trim().equals("2")) {
						LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: Il codice CIN è errato");
						tf = false;
						// Dialog2 is hidden while the warning is up, and it is shown again only
						// when the user picks return code 2.
						getDialog2().setVisible(false);
						getDAttenzioneContinua1().setTitle(getTitle());
						getDAttenzioneContinua1().setFontLabel13(new Font("dialog", 0, 14));
						getDAttenzioneContinua1().setLabel11Text(" Attenzione!    La verifica del CIN ha evidenziato un errore.");
						getDAttenzioneContinua1().setLabel12Text("                                                             ");
						getDAttenzioneContinua1().setLabel13Text(" Si invita a  controllare attentamente la correttezza  dei  dati indicati");
						getDAttenzioneContinua1().setLabel14Text(" (ABI, CAB, Numero del conto, CIN) con  quanto  rilevabile  dall'estratto");
						getDAttenzioneContinua1().setLabel15Text(" conto prodotto dalla banca.                   ");
						getDAttenzioneContinua1().setLabel16Text(" Se si  intende comunque procedere ignorando  la presente segnalazione");
						getDAttenzioneContinua1().setLabel17Text(" di  errore,  con  la  consapevolezza  che  il  versamento  potrebbe  non");
						getDAttenzioneContinua1().setLabel18Text(" essere accettato dalla banca ricevente,  premere  \"Continua\".");
						getDAttenzioneContinua1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
						getDAttenzioneContinua1().setSize(550,240);
						getDAttenzioneContinua1().show();
						getDAttenzioneContinua1().setSize(470,240);
						// Return code 1 forces the CIN and goes on. Code 3 closes this dialog.
						// Code 2 goes back to Dialog2. Any code other than 1 leaves tf false, so
						// showMessaggioVers is skipped.
						if (getDAttenzioneContinua1().getRitorno() == 1) {
							cinForzato = 2;
							LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: Il codice CIN è stato forzato");
							tf = true;
						}
						else {
							if (getDAttenzioneContinua1().getRitorno() == 3) {
						      	dispose();
						    }
						    else {
						    	if (getDAttenzioneContinua1().getRitorno() == 2) {
						    		getDialog2().setVisible(true);
						    	}
						    }
						}
					}
				}
				catch(Throwable e) {
					e.printStackTrace();
					getDErrore51();
					ivjDErrore51.cancellaRighe();
					ivjDErrore51.setRiga2("Errore nella procedura ");
					ivjDErrore51.setRiga3("di controllo  del CIN.");
					ivjDErrore51.setRiga4("Errore: CIN - 01.");
					ivjDErrore51.setModal(true);
					centra(ivjDErrore51, 120, 30);
					getDErrore51().show();					
					return;
				}
				
				LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: fine");
				// tf is true only when the result started with "0" or when the user forced a
				// mismatch.
				if (tf) {
					showMessaggioVers();
				}
			}
			else {
				getDErrore1().setTitle("Errore");
    			ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("E' necessario inserire ");
				ivjDErrore1.setRiga2("correttamente il codice CAB.");
				ivjDErrore1.setRiga3("Il codice CAB e' composto da");
				ivjDErrore1.setRiga4("5 numeri.");
		    	ivjDErrore1.show();
				return;
			}	
		}
		else {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("E' necessario inserire ");
			ivjDErrore1.setRiga2("correttamente il codice ABI.");
			ivjDErrore1.setRiga3("Il codice ABI e' composto da");
			ivjDErrore1.setRiga4("5 numeri.");
	    	ivjDErrore1.show();
			
			return;
		}	
	}
}
