package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;

// Dialog that prepares a document file for authentication.
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable
{

  // *************   CONSTANTS   *************   
  public static String FS = File.separator;
  // ********************************************

  private String fileDaAutenticare = "";
  private String originale = "";
  private String controlloXML = "";
  private String dirNameFileIn = new String();
  private int flagAnnulla = 0;
  private String path = "";
  private LocalClassLoader loader;
  private String nomeClasse;
  private String codiceFornitura = "";
  private String tipoDocumento = "";
  private String tipoDocCodaut = "";
  private VerificaLunghezzaNome VLN = new talvalix.V9TJUNI0.unicoPf.VerificaLunghezzaNome();
  private String nameFileIn = new String();
  private DErroreTesto ivjDErroreTesto1 = null;
  private int seq = 0;
  private boolean fine = false;
  private AutenticaFile Aut = new AutenticaFile();
  private boolean annulla = false;
  private boolean fileFirmato = false;
  private String pathMacro = new String(CurrentDirectory.getRoot() + "prog" + FS);
  private String nomeFileTemp = "fileappo";
  private String nomeFileFirmato = "";
  private GestoreFirma GF = null;
  private GestoreCertificato GC = null;
  private String fileInChiaro = "";
  private String CF_fileFirmato = "";
  private String CA_fileFirmato = "";
  private boolean fileXMLGestito = false;
  
  
    /**
     * Picks a file unless annulla is set, extracts the content if the file is signed, then reads
     * the supply code and the profile. The dialog is displayed only after all of that. Any
     * Throwable is only logged, and the dialog then stays hidden.
     */
    public void show()
  {
    try {
      fileXMLGestito = false;
      LogError.getLogError().debug("Prepara file - show: inizio");
      System.out.println("Prepara file - show: inizio ");
      // With annulla true the chooser is skipped and the previous nameFileIn is reused. The flag
      // is cleared right after, so the next call asks again.
      if (!annulla)
      {
        if(!showFD())
          return;
      }
      annulla = false;
    
      String nameFileIn = this.nameFileIn;
      
      
      //******************************************************************************************
      // Controllo se il file selezionato e' gia firmato digitalmente
      nomeFileTemp = pathMacro + "fileappo";
      String pathTemp = CurrentDirectory.getRoot() + "prog";
      nomeFileFirmato = "";
      fileFirmato = false;
      fileInChiaro = pathTemp + FS + "firmaTemp";
      try {
		      GF = new GestoreFirma(pathTemp); 
				  path = this.nameFileIn;
				  // A non-null GC means the file is already signed. From then on nameFileIn and
				  // nomeClasse point to the extracted plain content in fileInChiaro, while
				  // nomeFileFirmato keeps the chosen path for display.
				  GC = GF.getFirmato(path,fileInChiaro);
				  if (GC!=null)
				  { 
				  	LogError.getLogError().debug("Prepara file - show: file gia' firmato");
				  	System.out.println("Prepara file - show: file gia' firmato");
					  fileFirmato = true;
					  controllaFileFirmato(fileInChiaro);
					  nomeClasse = fileInChiaro;
					  nomeFileFirmato = path;
				  }				
		  } catch (GestoreFirmaException e) {
		  	LogError.getLogError().debug("Autentica - show: GestoreFirmaException");
		  	getDErroreTesto1().setTitle("Errore");
		    ivjDErroreTesto1.setTesto("Attenzione!\n"+ e.getMessaggio() + e.getDettaglio());
		    centra(ivjDErroreTesto1,120,30);
		    ivjDErroreTesto1.show();
		    dispose();
		  }
      //******************************************************************************************
      
      if(fileFirmato)
      	this.nameFileIn = fileInChiaro;

      
      // The supply code is read after the signature step, so for a signed file it comes from the
      // extracted content rather than the signed envelope.
      codiceFornitura = getCodFornituraXML();

      // "00000" is the XML-read failure code: the error is shown and the dialog is disposed. It is
      // checked before the silent exits below.
      if (codiceFornitura.equals("00000")) {
        LogError.getLogError().debug("Autentica - show: Errore nel parsing del file");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.setTesto("Errore nella lettura del file in formato XML.\n" +
                                  "Impossibile effettuare la preparazione del\n" +
                                  "file. Si consiglia di sottoporre il file alla\n" +
                                  "procedura di controllo.");
        centra(ivjDErroreTesto1,120,30);
        ivjDErroreTesto1.show();
        dispose();
        return;
      }

      // An empty code or "-1111" ends show() without any message and without displaying this
      // dialog.
      if (codiceFornitura.equals("") || codiceFornitura.equals("-1111")) {
        return;
      }


      LogError.getLogError().debug("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");
      System.out.println("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");

      tipoDocCodaut = leggiProfile3();

      LogError.getLogError().debug("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");
      System.out.println("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");


      loader = new LocalClassLoader(".");

      leggiProfile();

      // Even after the "not recognised" message, the method goes on and shows this dialog.
      if(tipoDocCodaut.trim().equals("")) {
        LogError.getLogError().debug("Autentica - show: Documento non riconosciuto");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.setTesto("Documento non riconosciuto o non gestito \n" +
                                  "dall'applicazione. Verificare il percorso del file \n" +
                                  "selezionato oppure procedere al controllo \n" +
                                  "del file. Per avere maggiori dettagli\n" +
                                  "sulla procedura di controllo premere il tasto \"?\"\n" +
                                  "nella finestra successiva.");
        centra(ivjDErroreTesto1,120,30);
        ivjDErroreTesto1.show();
      }

      getTPin().requestFocus();
      centra(this,80,10);
      LogError.getLogError().debug("Prepara file - show: fine");
      super.show();
    } catch (Throwable e) {
      LogError.getLogError().debug("Prepara file - show: Throwable");
      e.printStackTrace();
    }
  }


  /**
   * The bank fields are cleared on every call, so values from an earlier run do not carry over.
   * Each balance item gives one line, and with no items the area stays empty.
   */
  private void showDialog2() {         
    getTConto1().setText("");
    getTAbi().setText("");
    getTCab().setText("");
    getTCin1().setText("");
    // "L" types use contract wording without a date; all other types list a dated balance.
    if(tipoDocumento.startsWith("L")) {
      String listaSaldi = new String();
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "La registrazione dei contratti comporter\u00e0 l'addebito di "+ Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea2().setText(listaSaldi);
    } else {
      String listaSaldi = new String();
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "Saldo a debito del "+Aut.getDataSaldo(i).trim()+ " di " + Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea2().setText(listaSaldi);
    }
    getDialog2().setModal(true);
    centra(this,80,10);
    getDialog2().show();
  }

  /**
   * Returns false when the chooser is cancelled (the dialog is disposed) or when controllaFile
   * rejects the file. It returns true only after the gauge name has been set.
   */
  private boolean showFD()
  {
    annulla = false;
    path = CurrentDirectory.getRoot();
    getButton11().setEnabled(false);
    getButton21().setEnabled(false);
    getBHelp1().setEnabled(false);
    getFileDialog1().setTitle("Prepara file - Scegli il file");
    getFileDialog1().setDirectory(path);
    getFileDialog1().setFile("");
    getFileDialog1().setModal(true);
    getFileDialog1().show();

    // FileDialog gives a null file when the user cancels.
    if(getFileDialog1().getFile() == null) {
      dispose();
    	flagAnnulla = 0;
      return false;
    }

    dirNameFileIn = getFileDialog1().getDirectory();
    nameFileIn = getFileDialog1().getDirectory() + getFileDialog1().getFile();

    LogError.getLogError().debug("Prepara file - nome file selezionato <"+nameFileIn+">");

    // The title shows only the text after the last separator, e.g. "C:\dati\f.xml" becomes "f.xml"
    // on Windows. With no separator, lastIndexOf gives -1, so the whole name is kept.
    setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getFAutentica1().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDControk11().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDialog1().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDialog11().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDialog2().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));

    // On a failed check, show() runs again. annulla was reset at the top of this method, so the
    // chooser reopens. This call still returns false, so the outer show() stops here.
    if (!controllaFile()) {
      show();
      return false;
    }
    
    // tronca il nome del file al punto dell'estensione
    int a = getFileDialog1().getFile().lastIndexOf(".");
    if(a > 0)
    	setNameFileGauge(getFileDialog1().getFile().substring(0,a));
    else
    	setNameFileGauge(getFileDialog1().getFile());
      return true;
   }

  /**
   * An empty nomeF means no file was found. The folder under root is shown and the Avanti button
   * (Button11) is disabled.
   */
  private void showMessaggio(String nomeF)
  {
    System.out.println("ShowMessaggio...");
    fine = false;
    controlloXML="";
    String app = "";
    originale = nameFileIn;
    getBHelp1().setEnabled(true);
    getButton11().setEnabled(true);
    getButton21().setEnabled(true);
    getBHelp1().setEnabled(true);
    getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // Any type not starting with "D" gets the payment wording.
    if(tipoDocumento.startsWith("D"))
      app = "la dichiarazione";
    else
      app = "il versamento";
    // prima riga vuota
    getLM1().setText("");
    // codice fiscale
    getLM2().setText("");
    // valore codice fiscale
    getLM3().setText("");
    // riga vuota
    getLM4().setText("");

    getLM5().setText("");
    // nome file
    getLM6().setText("");
    // valore nome file
    getLM7().setText("");
    getLM2().setAlignment(Label.CENTER);
    // Types L, C and IN label the code as the supplier's; all others as the taxpayer's.
    if(tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN"))
    	getLM2().setText("Codice fiscale del fornitore:");
    else
    	getLM2().setText("Codice fiscale del contribuente:");
    getLM3().setAlignment(Label.CENTER);
    getLM3().setFont(new Font("dialog", Font.BOLD, 14));
    getLM3().setText(getTCF11().getText().trim().toUpperCase());
    if (!nomeF.trim().equals(""))
    {
      if(tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("X"))
      {
        // Contratti - Locazioni - Importazioni - .X
        fileDaAutenticare = dirNameFileIn + "tempAut";

        File f = new File(fileDaAutenticare);
        try {
          if (f.exists())
            f.delete();
          FileCopy FC = new FileCopy(nameFileIn);
          if (FC.copyInto(fileDaAutenticare) == -1) {
            getDElaborazioneInCorso1().dispose();
            getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            getDErroreTesto1();
            centra(ivjDErroreTesto1,120,30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n " +
                                         "E' stato rilevato un errore durante\n "+
                                         "il calcolo del codice di riscontro.\n " +
                                         "Errore n. 2000.");
            getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
            return;
          }
        }
        catch(Throwable e) {
          e.printStackTrace();
          getDElaborazioneInCorso1().dispose();
          getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          getDErroreTesto1();
          centra(ivjDErroreTesto1,120,30);
          getDErroreTesto1().setTipoErrore(0);
          getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n " +
                                       "E' stato rilevato un errore durante\n "+
                                       "il calcolo del codice di riscontro.\n " +
                                       "Errore n. 2001.");
          getDErroreTesto1().setTitle("Errore");
          ivjDErroreTesto1.show();
          if (f.exists())
            f.delete();
          return;
        }
        // Each prefix test is independent, so every matching prefix assigns in order and the last
        // match wins. A type with no listed prefix keeps the code read from the file.
        if(tipoDocumento.startsWith("L1"))
          codiceFornitura = "LOC00";
        if(tipoDocumento.startsWith("L2"))
          codiceFornitura = "LOCA0";
        if(tipoDocumento.startsWith("L3"))
          codiceFornitura = "LOCB0";
        if(tipoDocumento.startsWith("L4"))
          codiceFornitura = "IMP05";
        if(tipoDocumento.startsWith("C1"))
          codiceFornitura = "CAT00";
        if(tipoDocumento.startsWith("C2"))
          codiceFornitura = "CCB00";
        if(tipoDocumento.startsWith("C3"))
          codiceFornitura = "ECF00";
        if(tipoDocumento.startsWith("C4"))
          codiceFornitura = "CMF00";
        if(tipoDocumento.startsWith("C5"))
          codiceFornitura = "DIR00";
        if(tipoDocumento.startsWith("C6"))
          codiceFornitura = "SSP00";
        if(tipoDocumento.startsWith("C7"))
          codiceFornitura = "GRD00";
        if(tipoDocumento.startsWith("C8"))
          codiceFornitura = "IMP00";
        if(tipoDocumento.startsWith("CA"))
          codiceFornitura = "SGR00";
        if(tipoDocumento.startsWith("CB"))
          codiceFornitura = "MIS00";
        if(tipoDocumento.startsWith("IN"))
          codiceFornitura = "IPGI0";
        if(tipoDocumento.startsWith("XM"))
          codiceFornitura = "IVF06";
        if(tipoDocumento.startsWith("XN"))
          codiceFornitura = "IVF07";
        if(tipoDocumento.startsWith("XO"))
          codiceFornitura = "IVF08";
        if(tipoDocumento.startsWith("XP"))
          codiceFornitura = "IVF09";
        if(tipoDocumento.startsWith("XQ"))
          codiceFornitura = "IVF10";
        if(tipoDocumento.startsWith("XR"))
          codiceFornitura = "IVF11";
        if(tipoDocumento.startsWith("C9"))
          codiceFornitura = "RIV00";
        if(tipoDocumento.startsWith("CI"))
          codiceFornitura = "TRA10";
        if(tipoDocumento.startsWith("CS"))
          codiceFornitura = "MFC00";
       if(tipoDocumento.startsWith("C9"))
          codiceFornitura = "CEE00";

       if(tipoDocumento.startsWith("C0"))
          codiceFornitura = "SPE00";
       
       if(tipoDocumento.startsWith("CU"))
          codiceFornitura = "UTE00";
       
        if(tipoDocumento.startsWith("XS"))
          codiceFornitura = "IVF12";

        // seq is set to 1 only for the types handled in this branch.
        seq = 1;
      }
      String CF = "";
      // The XML reader is used only when fileXMLGestito is set, and show() resets that flag every
      // time. An empty CF sets fine and returns before Dialog1 is shown.
      if(!fileXMLGestito)
         CF = leggiPrimoRecord(nomeF);
      else
        CF = leggiPrimoRecordXML(nomeF);
      if(CF.equals("")) {
        fine = true;
        return;
      }
      String dicit = leggiProfile2();
      if (fileFirmato)
      {
      	getLM01().setText(" Il file risulta gia' firmato con certificato "+CA_fileFirmato+" da "+CF_fileFirmato);
      	getLM1().setText("");
      }
      else
      {
      	getLM01().setText("");
      	getLM1().setText("");
      }
        // nome file
      getLM5().setAlignment(Label.CENTER);
      getLM6().setAlignment(Label.CENTER);
      getLM7().setAlignment(Label.CENTER);
         // valore nome file
      getLM7().setFont(new Font("dialog", Font.BOLD, 14));
      getLM5().setText("Nome del file che contiene documenti di tipo");
      getLM6().setText("\""+dicit+"\" :" );

      // Signed files show the signed file's path, others the originally chosen path, each passed
      // to controllaLunghezza with 46.
      if (fileFirmato)
      	getLM7().setText(VLN.controllaLunghezza(nomeFileFirmato, 46)+".");
      else
      	getLM7().setText(VLN.controllaLunghezza(originale, 46) +".");
         // riga vuota
      getLM8().setText("");
         // riga premere avanti
      getLM9().setText("    Premere \"Avanti\" per proseguire, \"Annulla\" se le informazioni non sono coerenti.");
         // riga vuota
      getLM10().setText("    ");
    }
    else
    {
      // File zero trovato
      getLM7().setFont(new Font("dialog", Font.PLAIN , 14));
      getLM6().setText("Il file che contiene "+app+" non esiste nella cartella:");
      getLM7().setText(CurrentDirectory.getRoot()+"controllati");
      getLM8().setText("");
      getLM9().setText("    Premere \"Annulla\" se le informazioni non sono coerenti.");
      getLM10().setText("");
      getButton11().setEnabled(false);
    }
    getDialog1().setModal(true);
       // The size is forced only when the configured system is AIX and the running JVM reports
       // Linux. The match ignores case and compares only the first five characters.
       if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
            getDialog1().setSize(600,300);
    // This dialog is disposed before Dialog1 opens, and show() on the modal Dialog1 blocks until
    // it closes.
    dispose();
    getDialog1().show();
  }

  /**
   * Shows the tax code, balances and bank data for confirmation. Dialog2 is hidden before the
   * modal Dialog11 opens.
   */
  private void showMessaggioVers()
  {
    getButton112().setEnabled(true);
    getButton1121().setEnabled(true);
    getButton211().setEnabled(true);
    // riga vuota
    getLM12().setText("");
    getLM11().setText("");
    // codice Fiscale
    getLM12().setText("Codice fiscale del contribuente:");
    getLM12().setFont(new Font("dialog", Font.PLAIN , 14));
    // valore codice fiscale
    getLM21().setText(getTCF11().getText().trim().toUpperCase());
    getLM12().setAlignment(Label.CENTER);
    getLM21().setAlignment(Label.CENTER);
    getLM21().setFont(new Font("dialog", Font.BOLD, 14));
    // prima e seconda riga textArea
    
    if(tipoDocumento.startsWith("L")) {
      String listaSaldi = new String();
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "La registrazione dei contratti comporter\u00e0 l'addebito di "+ Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea3().setText(listaSaldi);
      getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
      getLM61().setAlignment(Label.CENTER);
    } else {
      String listaSaldi = new String();
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "Saldo a debito del "+Aut.getDataSaldo(i).trim()+ " di " + Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea3().setText(listaSaldi);
      getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
      getLM61().setAlignment(Label.CENTER);
    }
    getLM71().setFont(new Font("dialog", Font.BOLD, 14));
    getLM81().setFont(new Font("dialog", Font.BOLD, 14));
    getLM91().setFont(new Font("dialog", Font.BOLD, 14));
    getLM101().setFont(new Font("dialog", Font.BOLD, 14));
    
				    // The field values are trimmed; the account number and CIN are also
				    // uppercased, as the tax code is.
				    getLM71().setText("                                       Codice ABI             :  "+ getTAbi().getText().trim()); 
				    getLM81().setText("                                       Codice CAB            :  "+ getTCab().getText().trim()); 
				    getLM91().setText("                                       Numero del conto :  "+ getTConto1().getText().trim().toUpperCase());
    			getLM101().setText("                                       Codice CIN             :  "+ getTCin1().getText().trim().toUpperCase());
    	    	 // riga premere avanti
    			getLM121().setAlignment(Label.CENTER);
    			getLM121().setText("Premere \"Avanti\" per proseguire, \"Annulla\" se le informazioni non sono coerenti.");
    	
    			getDialog11().setModal(true);
    getDialog2().setVisible(false);
    getDialog11().show();
  }

}
