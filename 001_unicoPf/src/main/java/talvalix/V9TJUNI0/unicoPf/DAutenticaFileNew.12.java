package talvalix.V9TJUNI0.unicoPf;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.XMLException;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;

/**
 * Dialog that reads the header of the file to authenticate, fills the document-type list from the
 * files under prog, and prepares the file by writing PIN, payment data, hash and application
 * version before calling cifra.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {

  
/**
 * Platform separator used to build the paths of the files under prog.
 */
public static String FS=File.separator;
	
	private String fileDaAutenticare = "";
	private String tipoDoc = "";
	private String codiceFornitura = "";
    private String tipoDocumento = "";
    private String tipoDocCodaut = "";
  
    private String hashFile40 = "";
	
	private DErroreTesto ivjDErroreTesto1 = null;
	private boolean flagSaldoFinale = true;
	private int cinForzato = 0;
	
	private AutenticaFile Aut = new AutenticaFile();
	private Vector listaDoc;
	
	private boolean classeOK=false;
	
	private String modelloAnno="";

	private boolean fileXMLGestito = false;
	
	private HashCodeManagerXML hashXML=null;
	private GestioneIntestazioneXML GI_XML=null;
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	private String codFiscFile = "";
	
	private String tipoFornitore = "";
	private String versioneControllo = "";
	private String dataVersioneControllo = "";
	
	
	/**
	 * Legge l'intestazione del file XML indicato e ne ricava il codice fornitura,
	 * il codice fiscale e il tipo del fornitore.
	 * Restituisce "00000" o "" secondo l'esito della lettura, "XXXXX00000" in caso di XMLException.
	 **/
	private String leggiPrimoRecordXML(String fileDoc){
		
		// Cleared first so an early return or a failed read never leaves values from the previous
		// file in these fields.
		codiceFornitura = "";
		fileXMLGestito = false;
		versioneControllo = "";
		dataVersioneControllo = "";

				
		System.out.println("*******  inizio leggiPrimoRecordXML ");				
		try {
	
				
				hashXML = new HashCodeManagerXML(fileDoc);
				hashXML.setEnabledWriting("AUTENTICA");
				
				System.out.println("getIntestazione: 1");
				int esito = hashXML.leggiIntestazione();
				System.out.println("leggiPrimoRecordXML - esito: " + esito);
				// A result of -2 is returned as "00000" and -1 as "", both before fileXMLGestito
				// or modelloAnno are set.
				if (esito==-2)
					{
					codiceFornitura = "00000";
					return codiceFornitura;
					}
				else if (esito==-1)
					{
					codiceFornitura = "";
					return codiceFornitura;
					}
				
				GI_XML = new GestioneIntestazioneXML();
				GI_XML = hashXML.getIntestazione();
				
				codiceFornitura = GI_XML.getCodiceFornitura();
				codFiscFile = GI_XML.getCodiceFiscaleFornitore();
				
				tipoFornitore = GI_XML.getTipoFornitore();
				
				
				System.out.println("intestazione: " + GI_XML);
				System.out.println("codFiscFile: " + codFiscFile);
				
				System.out.println("codiceFornitura : " + codiceFornitura);
				
				System.out.println("tipoFornitore: " + tipoFornitore);
				
				// fileXMLGestito becomes true only when the supply code's record type in GLA is
				// "X".
				if (GLA.getTipoRecord(codiceFornitura).equals("X")) {
					fileXMLGestito = true;
				} else{
					fileXMLGestito = false;
				}
				
				// modelloAnno is updated only when the header has been read successfully.
				modelloAnno=codiceFornitura;
				
			}catch(XMLException eXML){
				System.out.println("eccezione durante la lettura dell'intestazione");
				eXML.printStackTrace();
				codiceFornitura = "XXXXX00000";
				
				System.out.println("codiceFornitura: " + codiceFornitura);
				
				return codiceFornitura;
			}catch(Throwable e){
				System.err.println("errore " + e);
			}
			
		
		return codiceFornitura;
		
	}

	
	
	/**
	 * Nome - leggiProfile
	 *
	 * Descrizione - Carica nella lista i tipi documento letti da tipodic.txt
	 * e seleziona quello corrispondente a tipoDocCodaut.
	 *
	 * @return boolean
	 *
	 */
	
	  private boolean leggiProfile()
	  {
	    String RigaCheLegge = "";
	    boolean ret = false;
	    int predefinito = 0;

	    File f = new File(CurrentDirectory.getRoot() + "prog"+FS+"tipodic.txt");

	    if (!f.exists()) return ret;

	    try
	    {
	      getChoice1().removeAll();
	      BufferedReader In = null;
	      listaDoc = new Vector(); 

	      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog"+FS+"tipodic.txt"));
	      StringBuffer leggiriga = new StringBuffer();

	      RigaCheLegge = In.readLine();

	      if (RigaCheLegge == null) return ret;

	      String textChoice = "";
	      // This first pass serves only to find out whether some line matches tipoDocCodaut; the
	      // list is cleared afterwards and rebuilt.
	      while (RigaCheLegge != null) {
	        // Each line holds the label from column 16 up to "##" and the document code after
	        // "##"; a line shorter than 16 characters or without "##" throws, and the catch leaves
	        // the list filled only up to that line.
	        if (RigaCheLegge.substring(RigaCheLegge.indexOf("##") + 2).equals(tipoDocCodaut)) {
	          predefinito = getChoice1().getItemCount();

	        }

	        getChoice1().addItem(RigaCheLegge.substring(16, RigaCheLegge.indexOf("##")).trim());
	        listaDoc.addElement(RigaCheLegge.trim());

	        RigaCheLegge = In.readLine();
	      }
	      System.out.println("predefinito: " + predefinito);
	      if (predefinito == 0) {
	        textChoice = "Documento non riconosciuto";
	      }
	      else {
	        textChoice = "";
	      }
	      predefinito = 0;

	      getChoice1().removeAll();
	      listaDoc.removeAllElements();
	      In.close();

	      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog"+FS+"tipodic.txt"));
	      RigaCheLegge = In.readLine();
	      getChoice1().setSize(200, 50);
	      // The second pass puts a placeholder at index 0, so every line's index in the list is
	      // one more than in listaDoc, and select(0) shows the placeholder when no line matches.
	      getChoice1().addItem(textChoice + "                                                                              ");


	      while (RigaCheLegge != null) {
	        // With several matching lines the last one is the one selected.
	        if (RigaCheLegge.substring(RigaCheLegge.indexOf("##") + 2).equals(tipoDocCodaut)) {
	          predefinito = getChoice1().getItemCount();

	        }

	        getChoice1().addItem(RigaCheLegge.substring(16, RigaCheLegge.indexOf("##")).trim());
	        listaDoc.addElement(RigaCheLegge.trim());

	        RigaCheLegge = In.readLine();
	      }
	      getChoice1().select(predefinito);

	      In.close();

	    }
	    catch (Throwable e)
	    {
	      e.printStackTrace();
	    }

	    return ret;
	  }
	  
	  
	  // Restituisce, per il codice fornitura corrente, il testo tra "*" e "##" della riga di codaut.txt.
	  private String leggiProfile2()
	  {
	    String RigaCheLegge = "";
	    String riga = "";

	    File f = new File(CurrentDirectory.getRoot() + "prog"+FS+"codaut.txt");

	    if (!f.exists()) return riga;

	    try
	    {
	      
	      BufferedReader In = null;
	      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() +  "prog"+FS+"codaut.txt"));
	      StringBuffer leggiriga = new StringBuffer();

	      RigaCheLegge = In.readLine();

	      if (RigaCheLegge == null) return riga;

	      
	      while (RigaCheLegge != null) {
	        // The first 5 characters, trimmed, are the supply code; a line shorter than 5
	        // characters throws and ends the scan with the value found so far.
	        if ((RigaCheLegge.substring(0,5)).trim().equals(codiceFornitura)) {
	          
	          // With no "*" on the line, indexOf gives -1 and the text is taken from column 0 up
	          // to "##"; when several lines match, the last one wins.
	          riga = RigaCheLegge.substring(RigaCheLegge.indexOf("*")+1, RigaCheLegge.indexOf("##")).trim();
	          
	        }
	        
	        RigaCheLegge = In.readLine();
	      }
	      
	      In.close();
	      return riga;

	    }
	    catch (Throwable e)
	    {
	      System.err.println("errore " + e);
	      e.printStackTrace();
	    }

	    return riga;
	  }
	  
	  
	 
	  // Restituisce, per il codice fornitura corrente, il testo dopo "##" della riga di codaut.txt.
	  private String leggiProfile3()
	  {
	    String RigaCheLegge = "";
	    String riga = "";

	    File f = new File(CurrentDirectory.getRoot() +  "prog"+FS+"codaut.txt");

	    if (!f.exists()) return riga;

	   
	    try
	    {
	      
	      BufferedReader In = null;
	      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog"+FS+"codaut.txt"));
	      StringBuffer leggiriga = new StringBuffer();

	      RigaCheLegge = In.readLine();

	      if (RigaCheLegge == null) return riga;

	      
	      while (RigaCheLegge != null) {
	        if ((RigaCheLegge.substring(0,5)).trim().equals(codiceFornitura)) {
	          
	          // With no "##", indexOf gives -1 and the text starts at column 1; errors are
	          // swallowed and the value found so far is returned.
	          riga = RigaCheLegge.substring(RigaCheLegge.indexOf("##")+2).trim(); 
	          
	        }
	        
	        RigaCheLegge = In.readLine();
	      }
	      
	      In.close();
	      return riga;

	    } catch (Throwable e) { }

	    return riga;
	  }
	  
	
	/**
	 * Nome - leggiProfileOld
	 *
	 * Descrizione - Carica nella lista i tipi documento letti da tipodic.txt,
	 * selezionando quello il cui codice iniziale corrisponde a tipoDocCodaut.
	 *
	 * @return boolean
	 *
	 */
	
  private boolean leggiProfileOld()
  {
    String RigaCheLegge = "";
    boolean ret = false;
    int predefinito = 0;

    File f = new File(CurrentDirectory.getRoot() + "prog"+FS+"tipodic.txt");

    if (!f.exists()) return ret;

    try
    {
      getChoice1().removeAll();
      BufferedReader In = null;
      listaDoc = new Vector(); 

      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog"+FS+"tipodic.txt"));
      StringBuffer leggiriga = new StringBuffer();

      RigaCheLegge = In.readLine();
      if (RigaCheLegge == null) return ret;

      getChoice1().setSize(200, 50);
      // The empty item at index 0 makes list indexes one more than listaDoc indexes and is what
      // gets selected when no line's first 2 characters equal tipoDocCodaut.
      getChoice1().addItem("");

      while (RigaCheLegge != null)
      {
    	  listaDoc.addElement(RigaCheLegge.trim());
          
    	  if (RigaCheLegge.substring(0, 2).equals(tipoDocCodaut)) {
            predefinito = getChoice1().getItemCount();
          }
          getChoice1().addItem(RigaCheLegge.substring(16).trim());

        RigaCheLegge = In.readLine();
      }
      getChoice1().select(predefinito);

      In.close();

    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }

    return ret;
  }	
  
  
  public static void main(String[] args) {		
    try {
      DAutenticaFileNew aDAutenticaFile1;
      aDAutenticaFile1 = new DAutenticaFileNew(new Frame());
      
      aDAutenticaFile1.setModal(true);
      try
      {
        // The closer class is looked up by name so the dialog still opens when that class is not
        // available; any failure here is ignored.
        Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
        Class[] parmTypes = { Window.class };
        Object[] parms = { aDAutenticaFile1 };
        Constructor aCtor = aCloserClass.getConstructor(parmTypes);
        aCtor.newInstance(parms);
      }
      catch (Throwable exc)
      {
      }
      
      aDAutenticaFile1.setVisible(true);
}catch (Throwable exception) {
      System.err.println("Exception occurred in main() of java.awt.Dialog");
      exception.printStackTrace(System.out);
}
	}
  
  
	/**
	 * Nome - preparaAutentica
	 *
	 * Descrizione - Scrive nel file da autenticare PIN, eventuali dati di versamento,
	 * codice di riscontro e versione applicazione, quindi lo cifra.
	 */	

  private void preparaAutentica()
  {
    LogError.getLogError().debug("Prepara file - preparaAutentica: inizio");

    hashFile40 = "";
    String spazi = "                                     ";
    try
    {
      // If either check fails, preparation stops here before anything is written to the file.
      if (!getCodFornituraFinale(fileDaAutenticare)) {
        return;
      }
      if (!controllaAreaRiservata(fileDaAutenticare)) {
        return;
      }
      HashCodeRipemd HCR = new HashCodeRipemd(fileDaAutenticare);
      try
      {
        HCR.writePIN(getTPin().getText().trim());
        }catch (Throwable e) {
        // Every failure below follows the same steps: close the progress dialog, restore the
        // default cursor, show the numbered error, delete the temporary files and return.
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(0));
        getDErroreTesto1();
        centra(ivjDErroreTesto1, 120, 30);

        getDErroreTesto1().setTipoErrore(0);
        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura PIN.");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.show();
          deleteFileTempAut();
       
        return;
      }
      // Because && binds tighter than ||, this reads as (V and flagSaldoFinale) or L, so L
      // documents always get the forced CIN and bank data whatever flagSaldoFinale holds.
      if ((tipoDoc.startsWith("V")) && (flagSaldoFinale) || tipoDoc.startsWith("L")) {
        String cin = cinForzato + "";
     String datoCin = "";
     try
        {
          Aut.writeCinForzato(cin);
        }
        catch (Throwable e) {
          getDElaborazioneInCorso1().dispose();
          getDElaborazioneInCorso1().setCursor(new Cursor(0));
          getDErroreTesto1();
          centra(ivjDErroreTesto1, 120, 30);

          getDErroreTesto1().setTipoErrore(0);
          getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura CIN forzato.");
          getDErroreTesto1().setTitle("Errore");
          ivjDErroreTesto1.show();
            deleteFileTempAut();
   
          return;
        }
        String datiVers = "";
        String conto = getTConto1().getText().trim();
        // Pads the account number with spaces to exactly 12 characters, e.g. "12345" becomes
        // "12345" plus 7 spaces; an account longer than 12 makes the length negative, substring
        // throws, and the outer catch reports error 2001.
        conto = conto + spazi.substring(0, 12 - conto.length());

        // An empty CIN is written as one space so the CIN part keeps its width; datiVers is ABI +
        // CAB + 12-character account + 1 CIN character, and ABI and CAB lengths are not enforced
        // here.
        if (getTCin1().getText().trim().toUpperCase().equals("")) {
          datoCin = " ";
        }
        else {
          datoCin = getTCin1().getText().trim().toUpperCase();
        }

        datiVers = getTAbi().getText().trim() + getTCab().getText().trim() + conto.toUpperCase() + datoCin;
        try
        {
          Aut.writeDatiVers_recA(datiVers);
        }
        catch (Throwable e) {
          getDElaborazioneInCorso1().dispose();
          getDElaborazioneInCorso1().setCursor(new Cursor(0));
          getDErroreTesto1();
          centra(ivjDErroreTesto1, 120, 30);

          getDErroreTesto1().setTipoErrore(0);
          getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura coordinate bancarie.");
          getDErroreTesto1().setTitle("Errore");
          ivjDErroreTesto1.show();
            deleteFileTempAut();

          return;
        }
      }
      VersioneApplicazione vapp = new VersioneApplicazione();

      if (!classeOK)
      {
        LogError.getLogError().debug("Prepara file - preparaAutentica: l'hash non torna ed il controllo non e' installato");
        HashCodeManager hash = new HashCodeManager(fileDaAutenticare);
        hash.setHashFlag(false);
        hash.finalize();
      }

      // The hash is computed only after the PIN and, when present, the payment data have been
      // written, and it is written back before the application version.
      try {
        hashFile40 = HCR.computeHash();
      }
      catch (Throwable ex) {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(0));
        getDErroreTesto1();
        centra(ivjDErroreTesto1, 120, 30);
        getDErroreTesto1().setTipoErrore(0);
        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura hash40.");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.show();

        deleteFileTempAut();
        return;
      }
      LogError.getLogError().debug("Prepara file - preparaAutentica: Versione applicazione <" + VersioneApplicazione.getVersioneData() + ">");

      // Any hash that is not exactly 40 characters after trimming stops preparation before
      // anything is written with it.
      if ((hashFile40.trim().equals("")) || (hashFile40.trim().length() != 40)) {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(0));
        getDErroreTesto1();
        centra(ivjDErroreTesto1, 120, 30);

        getDErroreTesto1().setTipoErrore(0);
        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Codice di riscontro assente.");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.show();
          deleteFileTempAut();

        return;
      }
      try
      {
        HCR.writeHash(hashFile40);
      }
      catch (Throwable e)
      {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(0));
        getDErroreTesto1();
        centra(ivjDErroreTesto1, 120, 30);

        getDErroreTesto1().setTipoErrore(0);
        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura HASH.");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.show();

          deleteFileTempAut();

        return;
      }
      try
      {
        Aut.writeVersioneFI(VersioneApplicazione.getVersioneData());
        }catch (Throwable e) {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(0));
        getDErroreTesto1();
        centra(ivjDErroreTesto1, 120, 30);

        getDErroreTesto1().setTipoErrore(0);
        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura versione applicazione.");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.show();


          deleteFileTempAut();

  
        return;
      }
    }catch (Throwable e) {
      LogError.getLogError().debug("Prepara file - preparaAutentica: eccezione Throwable 1 " + e.toString());
      System.out.println("eccezione : " + e.toString());
      e.printStackTrace();
      getDElaborazioneInCorso1().dispose();
      getDElaborazioneInCorso1().setCursor(new Cursor(0));
      getDErroreTesto1();
      centra(ivjDErroreTesto1, 120, 30);

      getDErroreTesto1().setTipoErrore(0);
      getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001.");
      getDErroreTesto1().setTitle("Errore");
      ivjDErroreTesto1.show();

        deleteFileTempAut();

      return;
    }
    try {
      int res = 0;
      res = cifra();

      System.out.println("preparaAutentica:cifra");

    getDElaborazioneInCorso1().dispose();
    getDElaborazioneInCorso1().setCursor(new Cursor(0));
    // The payment dialog is closed for V1 and L documents, and for V2 as held in tipoDocumento.
    if ((tipoDoc.equals("V1")) || (tipoDocumento.equals("V2")) || 
      (tipoDoc.startsWith("L"))) {
      getDialog11().dispose();
    }
    // Temporary files are deleted before res is checked, so they are removed whether or not cifra
    // succeeded.
    deleteFileTempAut();
    
    // A non-zero result from cifra is shown to the user as the error number.
    if (res != 0) {
      LogError.getLogError().debug("Prepara file - preparaAutentica: cifratura NON EFFETTUATA esito <" + res + ">");

      getDElaborazioneInCorso1().dispose();
      getDElaborazioneInCorso1().setCursor(new Cursor(0));
      getDErroreTesto1();
      centra(ivjDErroreTesto1, 120, 30);

      getDErroreTesto1().setTipoErrore(0);
      getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. " + res + ".");
      getDErroreTesto1().setTitle("Errore");
      ivjDErroreTesto1.show();

      return;
    }

    LogError.getLogError().debug("Prepara file - preparaAutentica: cifratura effettuata con successo");
	  
    impostaMessaggioFinale();
    }
    catch (Throwable e)
    {
      LogError.getLogError().debug("Prepara file - preparaAutentica: eccezione Throwable 2");
      e.printStackTrace();
      getDElaborazioneInCorso1().dispose();
      getDElaborazioneInCorso1().setCursor(new Cursor(0));
      getDErroreTesto1();
      centra(ivjDErroreTesto1, 120, 30);

      getDErroreTesto1().setTipoErrore(0);
      getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2002.");
      getDErroreTesto1().setTitle("Errore");
      ivjDErroreTesto1.show();
    }
  }
  
  	
}
