package talvalix.V9TJUNI0.unicoPf;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;
import talvalix.V9TJUNI1.autentica.GestoreKeyStoreException;

/**
 * Dialog that prepares and signs a file for submission.
 */
public class DAutenticaFileNew
    extends Dialog
    implements
        ActionListener,
        WindowListener,
        Runnable
{
  public static String FS = File.separator;
  private String fileDaAutenticare = "";
  private String originale = "";
  private String nFile8 = "";
  private String f_uff = "I";
  private Thread gauge;
  private DErrore ivjDErrore51 = null;
  private String tipoDoc = "";
  private String codiceFornitura = "";
  private String tipoDocumento = "";
  private String nameFileIn = new String();
  private DErroreTesto ivjDErroreTesto1 = null;
  private int seq = 0;
  private boolean fine = false;
  private AutenticaFile Aut = new AutenticaFile();
  private boolean annulla = false;
  private boolean isGenerato = false;
  private boolean fileFirmato = false;
  private boolean firmaSmartCard = false;
  private String pathMacro =
      new StringBuffer(String.valueOf(CurrentDirectory.getRoot()))
          .append("prog")
          .append(FS)
          .toString();
  private String nomeFileTemp = "fileappo";
  private String testoPassword = null;
  private String nomeFileFirmato = "";
  private GestoreFirma GF = null;
  private GestoreCertificato GC = null;
  private String fileOut = "";
  private String CF_fileFirmato = "";
  private String CA_fileFirmato = "";
  private boolean fileXMLGestito = false;

  /**
   * Builds the signed output under invio/<dir>/ and returns a status code: 0 on success, 1111 when
   * the XML supply code can't be read, 1001 for a blank header, 3000 when copying the signed file
   * fails, 1003 when writing the header fails, 1004 for a keystore error, 1005 for a signing error
   * and 1006 when memory runs out. Every non-zero path except 3000 deletes fileDaAutenticare.
   */
  private int cifra()
  {
    LogError.getLogError().debug("Prepara file - cifra: inizio");
    String app = "";
    String dir = "";
    if (tipoDoc.startsWith("V"))
    {
      app = ".fcf";
      dir = "f24";
      // The os.name test ignores case and looks only at the first three characters, so any Linux
      // name matches. Linux paths are case-sensitive, so the directory name must match its
      // capitalised spelling there.
      if (System.getProperty("os.name").regionMatches(true, 0, "lin", 0, 3))
      {
        dir = "F24";
      }
    }
    else
    {
      app = ".ccf";
      dir = "unico";
      if (System.getProperty("os.name").regionMatches(true, 0, "lin", 0, 3))
      {
        dir = "Unico";
      }
    }
    // per i file XML il codice fornitura si legge dal primo record
    if (fileXMLGestito)
    {
      codiceFornitura = leggiPrimoRecordXML(nameFileIn);
    }
    // "00000" is taken as a failed XML read. The progress thread is stopped before the dialog is
    // shown, and both working files are removed.
    if (codiceFornitura.equals("00000"))
    {
      gauge.stop();
      getDErroreTesto1()
          .setTesto("Errore nella lettura del file in formato XML.\n"
              + "Impossibile effettuare la preparazione del\n"
              + "file. Si consiglia di sottoporre il file alla\n"
              + "procedura di controllo.");
      getDErroreTesto1().show();
      del(fileDaAutenticare);
      deleteFileInChiaro();
      return 1111;
    }
    System.out.println(new StringBuffer("cifra: dopo di if (fileXMLGestito)"
            + "codiceFornitura")
        .append(codiceFornitura)
        .toString());
    // For these document types the output name comes from the original file name, not from
    // nameFileIn.
    if (tipoDocumento.startsWith("L")
        || tipoDoc.startsWith("C")
        || tipoDoc.startsWith("IN")
        || tipoDoc.startsWith("X"))
    {
      nameFileIn = originale;
    }
    // A signed input gets its name from the signed file, so both must be set before this call.
    if (fileFirmato)
    {
      elaboraNomeFile(this.nomeFileFirmato);
    }
    else
    {
      elaboraNomeFile(this.nameFileIn);
    }
    f_uff = Aut.getFlagUff();
    // The path ends in root/invio/<dir>/<nFile8><ext>. For example, a "V" document on Linux goes
    // to invio/F24/ with the .fcf extension.
    fileOut = new StringBuffer(String.valueOf(CurrentDirectory.getRoot()))
        .append("invio")
        .append(FS)
        .append(dir)
        .append(FS)
        .append(this.nFile8)
        .append(app)
        .toString();
    System.out.println("viene chiamata la cifratura -------------");
    isGenerato = false;
    try
    {
      seq = 2;
      String datiHeader = impostaDati();
      // A blank header ends the run with 1001. No dialog is shown on this path.
      if (datiHeader.trim().equals(""))
      {
        del(fileDaAutenticare);
        return 1001;
      }
      String fileIn = "";
      if (fileFirmato)
      {
        // The signed file is signed from a copy in prog/tempAut. A leftover copy is removed first.
        // A copy result of -1 reports error 2000, and any Throwable reports 2001 and removes the
        // partial copy. Both return 3000 and dispose this dialog.
        del(fileDaAutenticare);
        fileIn = new StringBuffer(String.valueOf(CurrentDirectory.getRoot()))
            .append("prog")
            .append(FS)
            .append("tempAut")
            .toString();
        File f = new File(fileIn);
        try
        {
          if (f.exists())
          {
            f.delete();
          }
          FileCopy FC = new FileCopy(this.nomeFileFirmato);
          if (FC.copyInto(fileIn) == -1)
          {
            getDElaborazioneInCorso1().dispose();
            getDElaborazioneInCorso1().setCursor(new Cursor(0));
            getDErroreTesto1();
            centra(ivjDErroreTesto1, 120, 30);
            getDErroreTesto1().setTipoErrore(0);
            getDErroreTesto1()
                .setTesto("La preparazione del file e' stata interrotta.\n\n"
                    + " E' stato rilevato un errore durante\n"
                    + " il calcolo del codice di riscontro.\n"
                    + " Errore n. 2000.");
            getDErroreTesto1().setTitle("Errore");
            ivjDErroreTesto1.show();
            fine = true;
            dispose();
            return 3000;
          }
          System.out.println("DAutenticaFileNew fileIn copia effettuata ");
        }
        catch (Throwable e)
        {
          e.printStackTrace();
          LogError.getLogError()
              .debug("Prepara file - selAvanti: eccezione Throwable "
                  + "durante la copia del file");
          getDElaborazioneInCorso1().dispose();
          getDElaborazioneInCorso1().setCursor(new Cursor(0));
          getDErroreTesto1();
          centra(ivjDErroreTesto1, 120, 30);
          getDErroreTesto1().setTipoErrore(0);
          getDErroreTesto1()
              .setTesto("La preparazione del file e' stata interrotta.\n\n"
                  + " E' stato rilevato un errore durante\n"
                  + " il calcolo del codice di riscontro.\n"
                  + " Errore n. 2001.");
          getDErroreTesto1().setTitle("Errore");
          ivjDErroreTesto1.show();
          if (f.exists())
          {
            f.delete();
          }
          fine = true;
          dispose();
          return 3000;
        }
      }
      else
      {
        fileIn = fileDaAutenticare;
      }
      nomeFileTemp = new StringBuffer(String.valueOf(pathMacro))
          .append("fileappo")
          .toString();
      String keystore =
          new StringBuffer(String.valueOf(CurrentDirectory.getRoot()))
              .append("prog")
              .append(FS)
              .append("certstore")
              .append(FS)
              .append("FisconlineFIRMA1024.ks")
              .toString();
      LogError.getLogError().debug(new StringBuffer("keystore:")
          .append(keystore)
          .toString());
      LogError.getLogError()
          .debug(new StringBuffer("CurrentDirectory.getRoot():")
              .append(CurrentDirectory.getRoot())
              .toString());
      // An already signed file is passed with firma=false and an empty password. Only the keystore
      // path receives the firma flag; the smart-card path signs with GC.
      boolean firma = true;
      testoPassword = "<KEYSTORE_PASSWORD>";
      if (fileFirmato)
      {
        firma = false;
        testoPassword = "";
      }
      // The header must be set on GF before makeSign. GF, and GC when firmaSmartCard is set, must
      // be non-null here.
      GF.setHeader(datiHeader);
      if (firmaSmartCard)
      {
        GF.makeSign(GC, testoPassword, fileIn, nomeFileTemp);
      }
      else
      {
        GF.makeSign(keystore, testoPassword, fileIn, nomeFileTemp, firma);
      }
      // The header is written only after signing succeeds. isGenerato turns true only when
      // scriviHeaderNew returns normally.
      try
      {
        scriviHeaderNew();
        isGenerato = true;
        del(fileDaAutenticare);
        deleteFileInChiaro();
        return 0;
      }
      catch (IOException e)
      {
        e.printStackTrace();
        System.out.println("IO Exception");
        gauge.stop();
        // On this failure the signed temporary file is removed as well as the two input files.
        del(nomeFileTemp);
        del(fileDaAutenticare);
        deleteFileInChiaro();
        return 1003;
      }
    }
    catch (GestoreKeyStoreException e)
    {
      gauge.stop();
      getDErroreTesto1()
          .setTesto(new StringBuffer("Attenzione!\n")
              .append(e.getMessaggio())
              .append("\nErrore n. ")
              .append(e.getErrornum())
              .toString());
      getDErroreTesto1().show();
      del(fileDaAutenticare);
      deleteFileInChiaro();
      return 1004;
    }
    catch (GestoreFirmaException e)
    {
      gauge.stop();
      getDErroreTesto1()
          .setTesto(new StringBuffer("Attenzione!\n")
              .append(e.getMessaggio())
              .append("\nErrore n. ")
              .append(e.getErrornum())
              .toString());
      getDErroreTesto1().show();
      del(fileDaAutenticare);
      deleteFileInChiaro();
      return 1005;
    }
    catch (OutOfMemoryError e)
    {
      getDErroreTesto1()
          .setTesto("Memoria" + "insufficiente per autenticare il file indicato.");
      getDErroreTesto1().show();
      del(fileDaAutenticare);
      deleteFileInChiaro();
      return 1006;
    }
  }

  private void clearTesto()
  {
  }

  /**
   * Every connection method below catches Throwable and hands it to handleException, so a failing
   * action doesn't escape into the AWT event thread.
   */
  private void conn0(WindowEvent arg1)
  {
    try
    {
      this.dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void conn23(WindowEvent arg1)
  {
    try
    {
      getDControk11().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void conn40(ActionEvent arg1)
  {
    try
    {
      getDControk11().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  // VISUALIZZA DATI DI VERS.
  private void conn42(ActionEvent arg1)
  {
    try
    {
      chiamaVisualizzazione();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void conn55(WindowEvent arg1)
  {
    try
    {
      getBChiudi11().requestFocus();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC1(ActionEvent arg1)
  {
    try
    {
      controlloDatiInput();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC10(ActionEvent arg1)
  {
    try
    {
      help();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC11(ActionEvent arg1)
  {
    try
    {
      help();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC12(ActionEvent arg1)
  {
    try
    {
      annullaDatiVers();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Closing or cancelling through these handlers removes the temporary files.
   */
  private void connEtoC13(WindowEvent arg1)
  {
    try
    {
      deleteFileTemp();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC14(ActionEvent arg1)
  {
    try
    {
      help();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC15(ActionEvent arg1)
  {
    try
    {
      verificaFlagInternet();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC16(ActionEvent arg1)
  {
    try
    {
      deleteFileTemp();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC17(ActionEvent arg1)
  {
    try
    {
      help();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC18(ActionEvent arg1)
  {
    try
    {
      controlloDatiInput2();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC19(ActionEvent arg1)
  {
    try
    {
      stampaDettagli();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC2(ActionEvent arg1)
  {
    try
    {
      show();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC20()
  {
    try
    {
      chiusuraAlternativa();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC21(ActionEvent arg1)
  {
    try
    {
      annulla();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC3(ActionEvent arg1)
  {
    try
    {
      selAvanti1();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC4(WindowEvent arg1)
  {
    try
    {
      deleteFileTemp();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC5(ActionEvent arg1)
  {
    try
    {
      controlloDatiVersamenti();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC6(ActionEvent arg1)
  {
    try
    {
      deleteFileTemp();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC7(ActionEvent arg1)
  {
    try
    {
      selAvanti2();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC8(ActionEvent arg1)
  {
    try
    {
      help();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC9(ActionEvent arg1)
  {
    try
    {
      help();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM1(ActionEvent arg1)
  {
    try
    {
      getFAutentica1().show();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM10(WindowEvent arg1)
  {
    try
    {
      getTAbi().requestFocus();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM11(ActionEvent arg1)
  {
    try
    {
      getDControk11().setVisible(false);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM12(WindowEvent arg1)
  {
    try
    {
      getTPin().requestFocus();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM13(ActionEvent arg1)
  {
    try
    {
      getDControk11().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM14(WindowEvent arg1)
  {
    try
    {
      getFAutentica1().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM15(ActionEvent arg1)
  {
    try
    {
      getFAutentica1().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM18(ActionEvent arg1)
  {
    try
    {
      this.dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM2(ActionEvent arg1)
  {
    try
    {
      getDialog1().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM3(WindowEvent arg1)
  {
    try
    {
      getDialog1().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM4(ActionEvent arg1)
  {
    try
    {
      getDialog2().show();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM5(ActionEvent arg1)
  {
    try
    {
      getDialog11().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM6(WindowEvent arg1)
  {
    try
    {
      getButton112().requestFocus();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  // window listener
  private void connEtoM7(WindowEvent arg1)
  {
    try
    {
      getButton11().requestFocus();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoM8(WindowEvent arg1)
  {
    try
    {
      getDialog11().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  // windowListener
  private void connEtoM9(WindowEvent arg1)
  {
    try
    {
      getDialog2().dispose();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Returns true only when the first line has a blank reserved area at positions 1720 to 1785,
   * which is 66 characters. RandomAccessFile.readLine maps one byte to one character, so these
   * positions are byte offsets.
   */
  private boolean controllaAreaRiservata(String nomeFile)
  {
    LogError.getLogError().debug("Prepara file - controllaAreaRiservata: inizio");
    String areaRiservata = "";
    String RigaCheLegge = "";
    RandomAccessFile In = null;
    boolean areaCorretta = false;
    try
    {
      In = new RandomAccessFile(nomeFile, "r");
      RigaCheLegge = new StringBuffer().toString();
      // On an empty file readLine returns null and the equals call throws. The catch block then
      // reports the error and returns false.
      RigaCheLegge = In.readLine();
      // An empty first line leaves areaCorretta false, and no dialog is shown.
      if (!RigaCheLegge.equals(""))
      {
        // A first line shorter than 1786 characters throws here. It is reported with the same
        // "AREA RISERVATA ERRATA" message as a non-blank area.
        areaRiservata = RigaCheLegge.substring(1720, 1786);
        areaCorretta = true;
        if (!areaRiservata.trim().equals(""))
        {
          LogError.getLogError()
              .debug(new StringBuffer("Prepara file - controllaAreaRiservata: "
                          + "area riservata <")
                  .append(areaRiservata)
                  .append(">")
                  .toString());
          areaCorretta = false;
          getDErrore1().cancellaRighe();
          getDErrore1().setRiga1("Errore nella lettura");
          getDErrore1().setRiga2("del file selezionato.");
          getDErrore1().setRiga3(nomeFile);
          getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
          getDErrore1().show();
        }
      }
      In.close();
    }
    catch (Throwable e)
    {
      // Closing is attempted again so that a read failure doesn't leave the file open. A failure
      // on close is ignored.
      areaCorretta = false;
      try
      {
        if (In != null)
        {
          In.close();
        }
      }
      catch (IOException e1)
      {
      }
      System.out.println(new StringBuffer("nomeFile <").append(nomeFile).append(">").toString());
      System.out.println(new StringBuffer("area riservata <")
          .append(areaRiservata)
          .append(">")
          .toString());
      e.printStackTrace();
      getDErrore1().cancellaRighe();
      getDErrore1().setRiga1("Errore nella lettura");
      getDErrore1().setRiga2("del file selezionato.");
      getDErrore1().setRiga3(nomeFile);
      getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
      getDErrore1().show();
    }
    LogError.getLogError()
        .debug(new StringBuffer("Prepara file - controllaAreaRiservata: "
                + "fine esito ")
            .append(areaCorretta)
            .toString());
    return areaCorretta;
  }

  /**
   * Rejects a missing file or a zero-length file with a modal error and returns false. Any
   * non-empty file passes.
   */
  private boolean controllaFile()
  {
    boolean res = true;
    File f = new File(nameFileIn);
    if (!f.exists())
    {
      getDErrore51().cancellaRighe();
      getDErrore51().setRiga2("Il file selezionato non esiste");
      getDErrore51().setModal(true);
      centra(ivjDErrore51, 120, 30);
      getDErrore51().show();
      res = false;
    }
    else
    {
      if (f.length() == 0)
      {
        getDErrore51().cancellaRighe();
        getDErrore51().setRiga2("Il file selezionato \u00e8 vuoto");
        getDErrore51().setModal(true);
        centra(ivjDErrore51, 120, 30);
        getDErrore51().show();
        res = false;
      }
    }
    return res;
  }

  /**
   * Always returns true. It only stores the trimmed, upper-cased CF and CA from GC, so GC must
   * already be set.
   */
  private boolean controllaFileFirmato(String path)
  {
    boolean esito = false;
    CF_fileFirmato = "";
    CF_fileFirmato = this.GC.getCF().trim().toUpperCase();
    CA_fileFirmato = this.GC.getCA().trim().toUpperCase();
    esito = true;
    return esito;
  }

  // Internet: funzione che controlla il flag Internet
  private boolean controllaFlagInternet(int param)
  {
    String flagInternet = "";
    boolean esito = false;
    // XML files are checked through the overload that takes true.
    if (!fileXMLGestito)
    {
      flagInternet = Aut.controlloFlagInternet();
    }
    else
    {
      flagInternet = Aut.controlloFlagInternet(true);
    }
    System.out.println(new StringBuffer("flafinternet: ")
        .append(flagInternet)
        .toString());
    if (flagInternet.trim().equals("1"))
    {
      // param selects the cleanup before the error. 1 re-enables the two buttons and closes
      // Dialog1. 2 closes the progress dialog and resets its cursor to the default (Cursor 0). Any
      // other value only shows the error.
      if (param == 1)
      {
        getButton11().setEnabled(true);
        getButton21().setEnabled(true);
        getDialog1().dispose();
      }
      else if (param == 2)
      {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(0));
      }
      getDErroreTesto1();
      String text =
          " La preparazione del file e' stata interrotta.\n"
              + " Errore: E - 27 \n\n"
              + " Il file  selezionato non puo' essere trasmesso\n"
              + " via Internet.";
      centra(ivjDErroreTesto1, 120, 30);
      getDErroreTesto1().setTipoErrore(0);
      getDErroreTesto1().setTesto(text);
      getDErroreTesto1().setTitle("Errore");
      ivjDErroreTesto1.show();
      deleteFileTempAut();
    }
    else
    {
      esito = true;
    }
    return esito;
  }
}
