package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

/**
 * Dialog that runs a dynamically loaded control class on the chosen file and then drives its
 * authentication, asking the user to confirm on warnings.
 */
public class DAutenticaFileNew extends Dialog
        implements ActionListener, WindowListener, Runnable
{	
	public static String FS = File.separator;
	private String fileDaAutenticare = "";
	private int esitoControllo = 0;
	private java.lang.String f_appl ="N";
	private DErrore ivjDErrore51 = null;
	private LocalClassLoader loader;
	protected String nomedgn ;
	private String tipoDoc = "";
	private String codiceFornitura = "";
	private String tipoDocumento = "";
	private String paramDocumento = "";
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
    private String nameFileIn = new String();
    private DErroreTesto ivjDErroreTesto1 = null;
    private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
	private boolean errorInvoke = false;
	private boolean fine = false;
	private boolean flagSaldoFinale = true;
	private AutenticaFile Aut = new AutenticaFile();
	private boolean classeOK = false;
	private boolean fileFirmato = false;
	private String CF_fileFirmato = "";
	private String CA_fileFirmato = "";
	private boolean fileXMLGestito = false; 

	private void chiamaAutentica()
	{
		String esito = "";
		boolean tf = true;
		// Reset on every call, so a saldo flag from an earlier file does not carry over.
		flagSaldoFinale = true;
		// Aut.controlli() returns a code-prefixed string: "000" means the checks passed, a leading
		// "E" is a blocking error whose text follows the three-character code, so "E30 La
		// preparazione..." is shown as " La preparazione...".
		esito = Aut.controlli();
		if (!esito.trim().startsWith("000"))
		{
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		if (fileFirmato)
		{
			// For an already signed file, the fiscal code of the signer must match the one read
			// from the file. On a mismatch the result is replaced with E30 and the plain-text file
			// is deleted.
			if (!CF_fileFirmato.equals(Aut.getCF_recA()))
			{
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				esito = "E30 La preparazione del file e' stata interrotta.\n Errore: E - 30.  Il file risulta già firmato ed \n il codice fiscale di chi ha firmato il documento\n("+
					CF_fileFirmato +
					") risulta diverso\n da quello presente nel file\n selezionato (" + 
					Aut.getCF_recA() +
					")";
				deleteFileInChiaro();
			}
		}
		if (fileFirmato)
		{
			// This check runs after the one above, so if both fail the E31 message replaces E30.
			if (CA_fileFirmato.indexOf("AGENZIA DELLE ENTRATE")>=0)
			{
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				esito = "E31 La preparazione del file e' stata interrotta.\n Errore: E - 31  Il file risulta firmato \ncon un certificato non abilitato";
				deleteFileInChiaro();
			}
		}	
			// Any "E" result, from controlli() or set above, closes the whole dialog and removes
			// the temporary authentication file.
			if (esito.trim().startsWith("E"))
			{
				getDialog1().dispose();
				getDErroreTesto1();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto(esito.trim().substring(3));
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				getBHelp1().setEnabled(true);
				getButton11().setEnabled(true);
				getButton21().setEnabled(true);			
				deleteFileTempAut();
				this.dispose();
				return;
			}
			else
			{
				// The "000" result with no successful control class means the file was never
				// checked, so the user must confirm before going on.
				if (esito.trim().equals("000") && !classeOK)
				{
					getDialog1().setVisible(false);		
					f_appl = "N";
					getDElaborazioneInCorso1().dispose();
					// Setting the field to null forces a new dialog, so no labels or return value
					// are left over from an earlier use.
					ivjDAttenzioneContinua1 = null;
					getDAttenzioneContinua1();
					centra(ivjDAttenzioneContinua1, 60, 30);
		
					getDAttenzioneContinua1().setTitle("Attenzione");
					// paramDocumento must hold at least two characters. Its second character picks
					// the shorter wording, which leaves out the advice to run the control
					// procedure.
					if (!paramDocumento.substring(1, 2).equals("1"))
					{
						getDAttenzioneContinua1().setLabel11Text("   Attenzione! Il file selezionato non risulta conforme alle");
						getDAttenzioneContinua1().setLabel12Text("   specifiche tecniche. Se inviato, il file  sara' oggetto  di  ");
						getDAttenzioneContinua1().setLabel13Text("   successivi controlli che potrebbero comportare lo scarto dei");
						getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", 0, 14));
						getDAttenzioneContinua1().setLabel14Text("   documenti in esso contenuti.");
						getDAttenzioneContinua1().setLabel15Text("   Prima di effettuarne la predisposizione, si consiglia di sottoporre");
						getDAttenzioneContinua1().setLabel16Text("   il file alla procedura di controllo.");
						getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
						getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");											
					}
						else
					{
						getDAttenzioneContinua1().setLabel11Text("   Attenzione! Il file selezionato non risulta conforme alle");
						getDAttenzioneContinua1().setLabel12Text("   specifiche tecniche.");
						getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", 0, 14));
						getDAttenzioneContinua1().setLabel13Text("   Se inviato, il file  sara' oggetto  di successivi controlli");
						getDAttenzioneContinua1().setLabel14Text("   che potrebbero comportare lo scarto dei documenti in esso");
						getDAttenzioneContinua1().setLabel15Text("   contenuti.");
						getDAttenzioneContinua1().setLabel16Text("  ");
						getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
						getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");											
					}
					getDAttenzioneContinua1().setSize(590,240); 
					// The wider size applies only when SistemaOp is "AIX" and os.name starts with
					// "linux", compared without regard to case over five characters.
					if ( (CostantiGlobali.SistemaOp.equals("AIX") && (System.getProperty("os.name")).regionMatches(true,0,"linux",0,5) ) )
						getDAttenzioneContinua1().setSize(620,240);  

					getDAttenzioneContinua1().setHelp(System.getProperty("user.dir") + FS + "help"+FS+"prepara1.html");
					getDAttenzioneContinua1().show();
					getButton11().setEnabled(true);
					getButton21().setEnabled(true);
					getBHelp1().setEnabled(true);
					// 1 = Continua, 2 = torna alla maschera, 3 = Annulla
					if (getDAttenzioneContinua1().getRitorno() == 1)
					{
						getDAttenzioneContinua1().dispose();
					}
					else
					{
						tf = false;
						if (getDAttenzioneContinua1().getRitorno() == 3)
						{
							deleteFileTempAut();
							getDAttenzioneContinua1().dispose();
							this.dispose();
							return;
						}
						else
							if (getDAttenzioneContinua1().getRitorno() == 2)
						{
							getDAttenzioneContinua1().dispose();
							getDialog1().setVisible(true);
							return;
						}
					}
				}
			String esito2 = "";
			// Warnings are read only when the user has not already stopped at the non-conformance
			// prompt.
			if ( tf == true )
				esito2 = Aut.controlliWarning();
			// Avviso di sovrascrittura di un file gia' esistente
			if (esito2.trim().startsWith("W") && tf == true)
			{
				getDElaborazioneInCorso1().dispose();
				getDialog1().setVisible(false);		
				getDAttenzioneContinua1();
				centra(ivjDAttenzioneContinua1, 60, 30);
		
				getDAttenzioneContinua1().setTitle("Attenzione");
				getDAttenzioneContinua1().setLabel11Text("");
				getDAttenzioneContinua1().setLabel12Text("      Attenzione!    Esiste  già  un  file  con il nome :");
				// The first four characters of the warning are skipped to get the existing file
				// name, which is shortened to 46 characters for the label.
				getDAttenzioneContinua1().setLabel13Text("      "+VLN.controllaLunghezza(esito2.trim().substring(4),46) +".");
				getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", 1, 14));
				getDAttenzioneContinua1().setLabel14Text("      Se  si procede nella elaborazione il file che verrà");
				getDAttenzioneContinua1().setLabel15Text("      generato andrà a sovrascrivere  quello  precedente.");
				getDAttenzioneContinua1().setLabel16Text("");
				getDAttenzioneContinua1().setLabel17Text("");
				getDAttenzioneContinua1().setLabel18Text("");
				getDAttenzioneContinua1().setSize(480,240); 
				if ( (CostantiGlobali.SistemaOp.equals("AIX") && (System.getProperty("os.name")).regionMatches(true,0,"linux",0,5) ) )
					getDAttenzioneContinua1().setSize(530,240);  
				getDAttenzioneContinua1().setHelp(System.getProperty("user.dir") + FS + "help"+FS+"prepara1.html");
				getDAttenzioneContinua1().show();
				// Label 13 is put back to the plain font because this dialog instance is reused
				// and was set to bold above.
				getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", 0, 14));				
				getButton11().setEnabled(true);
				getButton21().setEnabled(true);
				getBHelp1().setEnabled(true);
				if (getDAttenzioneContinua1().getRitorno() != 1)
				{
					tf = false;
					if (getDAttenzioneContinua1().getRitorno() == 3)
					{
						deleteFileTempAut();
						this.dispose();
					}
					else
						if (getDAttenzioneContinua1().getRitorno() == 2)
					{
						getDialog1().setVisible(true);
					}
				}
			}
			if ( tf == false )
			{
				getBHelp1().setEnabled(true);
				getButton11().setEnabled(true);
				getButton21().setEnabled(true);				
			}	
			else if (esito.trim().equals("000") || tf == true)
			{
				if (Aut.getFlagSaldo().equals("1"))
					flagSaldoFinale = false;
				// Documents of type "V" without the saldo flag, and all "L" documents, go through
				// showDialog2 instead of being prepared here.
				if ((tipoDoc.startsWith("V") && flagSaldoFinale == true)||tipoDoc.startsWith("L"))
				{
					getBHelp1().setEnabled(true);
					getButton11().setEnabled(true);
					getButton21().setEnabled(true);
					getDElaborazioneInCorso1().dispose();
					getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					showDialog2();
					
				}
				else
				{
					// fileXMLGestito chooses between the plain and the XML preparation.
					if(!fileXMLGestito)
						preparaAutentica();
					else
						preparaAutenticaXml();
						
					getBHelp1().setEnabled(true);
					getButton11().setEnabled(true);
					getButton21().setEnabled(true);				
				}
			}
		}
	}

	/**
	 * Call the controlli classe.
	 *
	 *@return	boolean	true se la classe di controllo è stata trovata ed eseguita, false altrimenti	
	 */
	public boolean chiamaControllo()
	{	
		LogError.getLogError().debug("Prepara file - chiamaControllo: inizio");
		boolean classeTrovata = false;
		
		fine = false;
		
		// The fornitura code from the first record selects both the control class and the temp
		// result name. For example, code "ABC" gives root + "prog" + FS + "tempABC.dgn".
		codiceFornitura = leggiPrimoRecord(nameFileIn);
		
		
		System.out.println("chiamaControllo - codiceFornitura:"+codiceFornitura);
		
		CercaClasse cc = new CercaClasse();
		String classe = cc.getClasse(codiceFornitura, "C");
		String nomeGestoreClasse = cc.getNomeGestoreClasse();
		LogError.getLogError().debug("Prepara file - chiamaControllo: classe <" + classe +	">");
 		LogError.getLogError().debug("Prepara file - chiamaControllo: nomeGestoreClasse <" + nomeGestoreClasse + ">");
		
 		System.out.println("Prepara file - chiamaControllo: classe <" + classe +	">");
 		System.out.println("Prepara file - chiamaControllo: nomeGestoreClasse <" + nomeGestoreClasse + ">");
 		
		nomedgn = CurrentDirectory.getRoot()+"prog"+FS+"temp"+codiceFornitura+".dgn";
 		
		String[] argomenti =new String[2];
		argomenti[0] = fileDaAutenticare;
		argomenti[1] = nomedgn;
		
		// An old result file is removed first, so the summary can never show the result of an
		// earlier run.
		deleteFileTemp();
		
		errorInvoke = false;
		try{
			// setAutentica(true) is called before main. If the class cannot be loaded or run here,
			// the method returns false with fine left false.
			ClassRunner CRAnnulla = new ClassRunner(loader,classe,"setAutentica");
			CRAnnulla.setNumberOfArguments(1);
			CRAnnulla.setNumArgConstructor(0);		
			CRAnnulla.createInstance();
			
			Boolean flagAutentica = new Boolean(true);//cioe' la preparazione viene fatta dall'Autentica
			CRAnnulla.addArgument(flagAutentica);
			CRAnnulla.invokeMethod();	
		}catch (Throwable e)
		{
			LogError.getLogError().debug("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \ncontrollo non risulta installato");
			e.printStackTrace();
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return classeTrovata;		
		}
		
		try{
			ClassRunner CRmain = new ClassRunner(loader,classe,"main");
	        CRmain.setNumberOfArguments(1);
			CRmain.setNumArgConstructor(0);
			CRmain.createInstance();
			// The whole array is passed as the single argument of main.
			CRmain.addArgument(argomenti);
			CRmain.invokeMethod();

			Integer j = null;
			ClassRunner CRPerc = new ClassRunner(loader,classe,"getPercentuale");
	        CRPerc.setNumberOfArguments(0);
			CRPerc.setNumArgConstructor(0);
			CRPerc.createInstance();
			j = (Integer)CRPerc.invokeMethod();
			
			Integer k = null;
			ClassRunner CREsito = new ClassRunner(loader,classe,"getEsito");
			CREsito.setNumberOfArguments(0);
			CREsito.setNumArgConstructor(0);
			CREsito.createInstance();
			k = (Integer)CREsito.invokeMethod();
			
			classeTrovata = true;
			esitoControllo = 1;
			LogError.getLogError().debug("Prepara file - chiamaControllo: esito del controllo <" + k.intValue() + ">  percentuale <" +  j.intValue() + ">");
			// The check passes only with 100 percent done and a result of 0. Any other pair shows
			// the summary.
			if (j.intValue() == 100 && k.intValue() == 0 )
			{
				deleteFileTemp();
				LogError.getLogError().debug("Prepara file - chiamaControllo: controllo OK");
				f_appl = "S";
				// When controllaFlagInternet(2) is true, fine stays false.
				if (!controllaFlagInternet(2))
				{
					fine = true;
					return classeTrovata;
				}
			}
			else
			{
				LogError.getLogError().debug("Prepara file - chiamaControllo: controllo non OK");
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				f_appl = "N";
				showRiepilogo();
				// errorInvoke is cleared before the control class runs, so only a failure during
				// this run shows DOC - 01.
				if (errorInvoke)
				{
					getDErrore51();
					ivjDErrore51.cancellaRighe();
					ivjDErrore51.setRiga2("Errore nella visualizzazione");
					ivjDErrore51.setRiga3("dell'esito del controllo del file.");
					ivjDErrore51.setRiga4("Errore: DOC - 01.");
					ivjDErrore51.setModal(true);
					centra(ivjDErrore51, 120, 30);
					getDErrore51().show();
				}
				fine = true;
		
			}
			CRPerc = null;
			CREsito = null;
		}catch (Throwable e)
		{
			LogError.getLogError().debug("Prepara file - chiamaControllo: riscontrata  eccezione  nel pacchetto di controllo");
			e.printStackTrace();
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			getDErrore51();
			ivjDErrore51.cancellaRighe();
			ivjDErrore51.setRiga2("Errore nella procedura ");
			ivjDErrore51.setRiga3("di controllo  del file.");
			ivjDErrore51.setRiga4("Errore: DOC - 02.");
			ivjDErrore51.setModal(true);
			centra(ivjDErrore51, 120, 30);
			getDErrore51().show();
			fine = true;
		}
		LogError.getLogError().debug("Prepara file - chiamaControllo: fine esito <" + classeTrovata + ">");
		return classeTrovata;
	}
	
	
	/**
	 * Chiamo il metodo (getSeqEsito11().showDiretta(nomedgn) ) per la visualizzazione dell'esito.
	 *
	 *	
	 */	
	private void chiamaVisualizzazione()
	{
		try
		{
			getSeqEsito11().showDiretta(nomedgn);
			if ((getSeqEsito11().getErrore()))
			{
				getDControk11().dispose();
			}
			else
			{
				getDControk11().setVisible(true);
			}

		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}	
	}
	
	private void chiusuraAlternativa()
	{
		// Per i documenti di tipo C chiudo la maschera dell'esito
		if (tipoDocumento.startsWith("C"))
		{
			getDControk11().dispose();
			fine=true;
		}
	}

}
