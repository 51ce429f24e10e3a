package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Modal dialog that prepares a file in the format shown in its final message and reports the
 * result.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener,WindowListener, Runnable
{

    public static String FS = File.separator;
    private String fileDaAutenticare = "";
    private String testoDettagli = "";
    private String codiceFornitura = "";
    private String flagControllato = "";

    private TextArea	ivjTextArea1 = null;
    private Panel	ivjPanel9 = null;


    private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
    private String pathFileIn = new String();
    private String nameFileIn = new String();

    private boolean tipoControllo = false;
    private Panel	ivjPPin = null;
    private TextField	ivjTPin = null;
    private TextField	ivjTAbi = null;
    private TextField	ivjTCab = null;
    private TextField	ivjTConto1 = null;
    private DInvia	ivjDInvia1 = null;
    private TextField	ivjTCin1 = null;

    private SeqEsito1	ivjSeqEsito11 = null;

    private AutenticaFile Aut = new AutenticaFile();

    private boolean CF_personaFisica = true;
    private Panel	ivjPCF11 = null;
    private Panel	ivjPCF21 = null;
    private TextField	ivjTCF11 = null;
    private TextField	ivjTCF21 = null;
    private TextArea	ivjTextArea2 = null;
    private java.awt.TextArea ivjTextArea3 = null;
    private boolean fileXMLGestito = false;

    private GestoreListaAutentica GLA = new GestoreListaAutentica();

    private boolean verificaXML = false;



/**
 * Each ivj getter builds its component on the first call and returns the same instance afterwards.
 */
private Panel getPanel9()
{
	if (ivjPanel9 == null)
	{
		try
		{
			ivjPanel9 = new Panel();
			ivjPanel9.setName("Panel9");
			ivjPanel9.setLayout(getPanel9BorderLayout());
			// ivjPanel9 is assigned before these getPanel9() calls, so each returns the same panel
			// instead of building a new one.
			getPanel9().add(getTextArea1(), "Center");
			getPanel9().add(getImg11(), "West");
			getPanel9().add(getPanel10(), "East");
			getPanel9().add(getPanel13(), "North");
			getPanel9().setBackground(Color.lightGray);
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjPanel9;
}

private BorderLayout getPanel9BorderLayout()
{
	BorderLayout ivjPanel9BorderLayout = null;
	try
	{
		ivjPanel9BorderLayout = new BorderLayout();
		ivjPanel9BorderLayout.setVgap(0);
		ivjPanel9BorderLayout.setHgap(0);
	} catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
	return ivjPanel9BorderLayout;
}

private String getPathFileIn()
{
  return this.pathFileIn;
}

private Panel getPCF11()
{
	if (ivjPCF11 == null)
	{
		try
		{
			ivjPCF11 = new Panel();
			ivjPCF11.setName("PCF11");
			ivjPCF11.setLayout(new FlowLayout());
			ivjPCF11.setBackground(Color.lightGray);
			getPCF11().add(getTCF11(), getTCF11().getName());
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjPCF11;
}

private Panel getPCF21()
{
	if (ivjPCF21 == null)
	{
		try
		{
			ivjPCF21 = new Panel();
			ivjPCF21.setName("PCF21");
			ivjPCF21.setLayout(new FlowLayout());
			ivjPCF21.setBackground(Color.lightGray);
			getPCF21().add(getTCF21(), getTCF21().getName());
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjPCF21;
}

private Panel getPPin()
{
	if (ivjPPin == null)
	{
		try
		{
			ivjPPin = new Panel();
			ivjPPin.setName("PPin");
			ivjPPin.setLayout(new FlowLayout());
			ivjPPin.setBackground(Color.lightGray);
			getPPin().add(getTPin(), getTPin().getName());
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjPPin;
}

private SeqEsito1 getSeqEsito11()
{
  if (ivjSeqEsito11 == null)
  {
    try
    {
      ivjSeqEsito11 = new SeqEsito1(new Frame());
      ivjSeqEsito11.setName("SeqEsito11");
      // This replaces the instance owned by the new Frame. If the parent is not a Frame, the cast
      // fails and the first instance is kept without being made modal.
      ivjSeqEsito11 = new SeqEsito1( (Frame) getParent());
      ivjSeqEsito11.setName("SeqEsito11");
      ivjSeqEsito11.setModal(true);
    } catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjSeqEsito11;
}


private TextField getTAbi()
{
	if (ivjTAbi == null)
	{
		try
		{
			ivjTAbi = new TextField();
			ivjTAbi.setName("TAbi");
			ivjTAbi.setBackground(java.awt.Color.white);
			ivjTAbi.setForeground(java.awt.Color.black);
			// Columns sets only the display width, which is separate from the figure passed to
			// ValidaLunghezza.
			ivjTAbi.setColumns(10);
			ivjTAbi.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTAbi.setSelectionEnd(0);
			ivjTAbi.setSelectionStart(0);
			ivjTAbi.addTextListener(new ValidaLunghezza(5));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTAbi;
}

private TextField getTCab()
{
	if (ivjTCab == null)
	{
		try
		{
			ivjTCab = new TextField();
			ivjTCab.setName("TCab");
			ivjTCab.setBackground(java.awt.Color.white);
			ivjTCab.setForeground(java.awt.Color.black);
			ivjTCab.setColumns(10);
			ivjTCab.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTCab.setSelectionEnd(0);
			ivjTCab.setSelectionStart(0);
			ivjTCab.addTextListener(new ValidaLunghezza(5));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTCab;
}

private TextField getTCF11()
{
	if (ivjTCF11 == null)
	{
		try
		{
			ivjTCF11 = new TextField();
			ivjTCF11.setName("TCF11");
			ivjTCF11.setBackground(java.awt.Color.white);
			ivjTCF11.setForeground(java.awt.Color.black);
			ivjTCF11.setColumns(20);
			ivjTCF11.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTCF11.setSelectionEnd(0);
			ivjTCF11.setSelectionStart(0);
			ivjTCF11.addTextListener(new ValidaLunghezza(16));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTCF11;
}

private TextField getTCF21()
{
	if (ivjTCF21 == null)
	{
		try
		{
			ivjTCF21 = new TextField();
			ivjTCF21.setName("TCF21");
			ivjTCF21.setBackground(java.awt.Color.white);
			ivjTCF21.setForeground(java.awt.Color.black);
			ivjTCF21.setColumns(20);
			ivjTCF21.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTCF21.setSelectionEnd(0);
			ivjTCF21.setSelectionStart(0);
			ivjTCF21.addTextListener(new ValidaLunghezza(16));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTCF21;
}

private TextField getTCin1()
{
	if (ivjTCin1 == null)
	{
		try
		{
			ivjTCin1 = new TextField();
			ivjTCin1.setName("TCin1");
			ivjTCin1.setBackground(java.awt.Color.white);
			ivjTCin1.setForeground(java.awt.Color.black);
			ivjTCin1.setColumns(3);
			ivjTCin1.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTCin1.setSelectionEnd(0);
			ivjTCin1.setSelectionStart(0);
			ivjTCin1.addTextListener(new ValidaLunghezza(1));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTCin1;
}

private TextField getTConto1()
{
	if (ivjTConto1 == null)
	{
		try
		{
			ivjTConto1 = new TextField();
			ivjTConto1.setName("TConto1");
			ivjTConto1.setBackground(java.awt.Color.white);
			ivjTConto1.setForeground(java.awt.Color.black);
			ivjTConto1.setColumns(20);
			ivjTConto1.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTConto1.setSelectionEnd(0);
			ivjTConto1.setSelectionStart(0);
			ivjTConto1.addTextListener(new ValidaLunghezza(12));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTConto1;
}

private TextArea getTextArea1()
{
	if (ivjTextArea1 == null)
	{
		try
		{
			ivjTextArea1 = new TextArea();
			ivjTextArea1.setName("TextArea1");
			ivjTextArea1.setBackground(Color.lightGray);
			ivjTextArea1.setColumns(50);
			ivjTextArea1.setRows(9);
			ivjTextArea1.setFont(new java.awt.Font("monospaced", 1, 12));
			ivjTextArea1.setEditable(false);
			ivjTextArea1.setCursor(new Cursor(0));
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTextArea1;
}

private TextArea getTextArea2()
{
	if (ivjTextArea2 == null)
	{
		try
		{
			ivjTextArea2 = new TextArea();
			ivjTextArea2.setName("TextArea2");
			ivjTextArea2.setBackground(java.awt.Color.white);
			ivjTextArea2.setRows(0);
			ivjTextArea2.setEditable(false);
			ivjTextArea2.setEnabled(true);
			ivjTextArea2.setCursor(new Cursor(0));
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTextArea2;
}

private java.awt.TextArea getTextArea3()
{
	if (ivjTextArea3 == null)
	{
		try
		{
			ivjTextArea3 = new java.awt.TextArea();
			ivjTextArea3.setName("TextArea3");
			ivjTextArea3.setFont(new java.awt.Font("Dialog", 0, 12));
			ivjTextArea3.setBackground(java.awt.Color.white);
			ivjTextArea3.setEditable(false);
			ivjTextArea3.setCursor(new Cursor(0));
		} catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTextArea3;
}

private boolean getTipoControllo()
{
  return this.tipoControllo;
}

private TextField getTPin()
{
	if (ivjTPin == null)
	{
		try
		{
			ivjTPin = new TextField();
			ivjTPin.setName("TPin");
			ivjTPin.setBackground(java.awt.Color.white);
			ivjTPin.setForeground(java.awt.Color.black);
			ivjTPin.setColumns(15);
			ivjTPin.setFont(new java.awt.Font("monospaced", 0, 16));
			ivjTPin.setSelectionEnd(0);
			ivjTPin.setSelectionStart(0);
			// Typed characters are shown as '*'.
			ivjTPin.setEchoChar('*');
			ivjTPin.addTextListener(new ValidaLunghezza(10));

		}catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTPin;
}

/**
 * Every component getter passes its failure here and nothing is rethrown, so a getter can return a
 * component that is only partly set up.
 */
private void handleException(Throwable exception)
{
	
}

public void help()
{
  String pagina = "";
  pagina = "help" + FS + "prepara1.html";
  // The help page is resolved against the working directory.
  Help.visualizza(System.getProperty("user.dir") + FS + pagina);
}

private String impostaData(String b)
{
  String os = System.getProperty("os.name");

  if (os.startsWith("Win"))
  {

    // This changes the default time zone for the whole JVM, not just this formatter, and only on
    // Windows. Other systems use their own zone.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));

  }
  String datadaPassare = "";

  File in = new File(b);
  // File.lastModified returns 0 for a missing file, so the date then formats as the epoch in the
  // default zone.
  Date d = new Date(in.lastModified());
  // Day first, 24-hour clock, minute precision.
  SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
  datadaPassare = formatter.format(d);
  return datadaPassare;
}
private String impostaDati()
{
    LogError.getLogError().debug("Autentica - impostaDati: inizio ");


    String dati = "";
    String recA = "";

    File in = new File(fileDaAutenticare);

    try
    {
      // The record is built from XML only when both flags are set; otherwise it is the first line
      // of the file.
      if (fileXMLGestito && verificaXML)
        recA = creaRecord_A();
      else
        recA = leggiFile(fileDaAutenticare);

      // codice fiscale padded with blanks to 16 characters
      String x = "                     ";
      // The codice fiscale is trimmed and right-padded with blanks to exactly 16 characters, so
      // the trimmed value must be at most 16 long. For example, "ABC" gets 13 blanks. x holds 21
      // blanks, more than any pad needs.
      String cf1 = Aut.getCF_recA().trim() + x.substring(0, 16 - Aut.getCF_recA().trim().length());

      // The record is the 16-character codice fiscale, then "FOL", then record A, then CRLF. A
      // 3-character record A gives 16 + 3 + 3 + 2 = 24 characters.
      dati = cf1 + "FOL" + recA + "\r\n";
    }
    catch (IOException e)
    {
      // On a read error the empty string is returned and nothing is logged.
      return dati;
    }

    LogError.getLogError().debug("Autentica - impostaDati: fine dati <" + dati + ">");

    return dati;
}

private void impostaMessaggioFinale()
{
  Aut.controllaVersioneData();
  creaLogAutentica();

  // Called for its side effect: it builds ivjDInvia1 so the field can be used directly below.
  getDInvia1();


  String dicit = leggiProfile2();

  ivjDInvia1.setLabelTitoloText("");
  ivjDInvia1.setLabel1Text(        "       E' stato predisposto in formato previsto per la trasmissione all'Agenzia ");
  ivjDInvia1.setLabel2Text(        "       delle Entrate il file contenente documenti di tipo                       ");
  ivjDInvia1.setLabel3Text(        "       \"" + dicit + "\":");
  ivjDInvia1.setLabel4Text(        VLN.controllaLunghezza(Aut.getNomeFileAutenticato(), 50) + ".");
  ivjDInvia1.setLabel5Text("");
  ivjDInvia1.setLabel6Text(        "       Per connettersi al Sito Internet \"http://telematici.agenziaentrate.gov.it\" ed ");
  ivjDInvia1.setLabel7Text(        "       effettuare direttamente l'invio premere \"Connetti\", altrimenti premere \"Chiudi\".");
  ivjDInvia1.setLabel8Text(        "        ");
  ivjDInvia1.setLabel11Text("");
  ivjDInvia1.setLabel9Text(        "       N.B.  Si ricorda che l'esito delle elaborazioni relative ai file inviati verra'");
  ivjDInvia1.setLabel10Text(        "       comunicato tramite  il  Sito Internet.");

  ivjDInvia1.setModal(true);

  ivjDInvia1.setSize(550, 420);
  if (CostantiGlobali.SistemaOp.equals("AIX"))
  {
    // Under the AIX setting, only a Linux host gets the wider 590-pixel dialog.
    if (System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
    {
      ivjDInvia1.setSize(590, 420);
    }
    else
    {
      ivjDInvia1.setSize(550, 420);
    }
  }
    centra(ivjDInvia1, 70, 30);

  getDInvia1().setCursor(new Cursor(0));

    // With no separator in the name, lastIndexOf gives -1 and the whole name is kept. For example,
    // "dir" + FS + "a.txt" gives "a.txt".
    getDInvia1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));

  getDInvia1().setDettagli(testoDettagli);
  getDInvia1().show();
}
private void initConnections()
{

	addWindowListener( (java.awt.event.WindowListener) this);
	getBChiudi11().addActionListener(this);
	getDControk11().addWindowListener(this);
	getButton111().addActionListener(this);
	getButton1().addActionListener(this);
	getButton21().addActionListener(this);
	getDialog1().addWindowListener(this);
	getButton12().addActionListener(this);
	getButton211().addActionListener(this);
	getDialog11().addWindowListener(this);
	getButton112().addActionListener(this);
	getBHelp1().addActionListener(this);
	getBHelp().addActionListener(this);
	getBHelp11().addActionListener(this);
	getBHelp2().addActionListener(this);
	getButton22().addActionListener(this);
	getDialog2().addWindowListener(this);
	addWindowListener(this);
	getBHelp111().addActionListener(this);
	getBChiudi111().addActionListener(this);
	getBHelp3().addActionListener(this);
	getButton23().addActionListener(this);
	getButton13().addActionListener(this);
	getFAutentica1().addWindowListener(this);
	getButton1121().addActionListener(this);
	getButton11().addActionListener(this);
	getButton2().addActionListener(this);
}


private void initialize()
{

	setName("FAutentica");
	setLayout(new java.awt.BorderLayout());
	setBackground(Color.lightGray);
	setSize(522, 317);
	setModal(true);
	setTitle("Prepara file");
	add(getPanel2(), "South");
	add(getPanel12(), "Center");
	add(getPanel16(), "North");
	initConnections();

	// This overrides the 522x317 size set above. On Mac the dialog grows again to 670x350.
	this.setSize(580, 325);

	if (((String) System.getProperty("os.name")).regionMatches(true, 0, "mac", 0, 3))
		this.setSize(670, 350);


}

/**
 * Clears every input field so a reused dialog shows no earlier entries, then makes it modal again
 * and recentres it.
 */
public void inizializza()
{
  getTCF11().setText("");
  getTCF21().setText("");
  getTPin().setText("");
  getTConto1().setText("");
  getTAbi().setText("");
  getTCab().setText("");
  getTCin1().setText("");
  this.setModal(true);
  centra(this, 80, 10);
}



  /**
   * Accepts only ASCII letters and the space. Accented letters, digits and the empty string give
   * false.
   */
  private boolean isAlfabetico(String s)
  {
    int lun = s.length();
    int ctr = 0;
    char ciar;

    if (lun == 0)
    {
      return false;
    }

    String riferimento = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM ";

    for (int i = 0; i < lun; i++)
    {
      ciar = s.charAt(i);
      ctr = 0;
      for (int h = 0; h < riferimento.length(); h++)
      {
	char ciarRif = riferimento.charAt(h);
	if (ciar == ciarRif)
	{
	  ctr++;
	}
      }
      if (ctr == 0)
      {
	return false;
      }
    }
    return true;
  }
  /**
   * Same check as isAlfabetico, with digits added and the space removed; empty gives false.
   */
  private boolean isAlfanumerico(String s)
  {
    int lun = s.length();
    int ctr = 0;
    char ciar;

    if (lun == 0)
    {
      return false;
    }

    String riferimento = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

    for (int i = 0; i < lun; i++)
    {
      ciar = s.charAt(i);
      ctr = 0;
      for (int h = 0; h < riferimento.length(); h++)
      {
	char ciarRif = riferimento.charAt(h);
	if (ciar == ciarRif)
	{
	  ctr++;
	}
      }
      if (ctr == 0)
      {
	return false;
      }
    }
    return true;
  }

  /**
   * Accepts ASCII letters, digits, '-', '.' and the space; empty gives false.
   */
  private boolean isContoOk(String s)
  {
    int lun = s.length();
    int ctr = 0;
    char ciar;

    if (lun == 0)
    {
      return false;
    }

    String riferimento = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM-. ";

    for (int i = 0; i < lun; i++)
    {
      ciar = s.charAt(i);
      ctr = 0;
      for (int h = 0; h < riferimento.length(); h++)
      {
	char ciarRif = riferimento.charAt(h);
	if (ciar == ciarRif)
	  ctr++;
      }

      if (ctr == 0)
      {
	return false;
      }
    }

    return true;
  }
  /**
   * True for any trimmed value Long.parseLong accepts, so a leading sign passes and values beyond
   * the long range fail. For example, "  42 " is true and "4.2" is false.
   */
  private boolean isNumeric(String stringa)
  {
    boolean rit = false;

    try
    {
      Long.parseLong(stringa.trim());
      rit = true;
    }
    catch (NumberFormatException e)
    {
      rit = false;
    }
    return rit;
  }
  public boolean isPersonaFisica()
  {
    return this.CF_personaFisica;
  }



  private void lanciacontrollInCorso()
  {

  }

  /**
   * Returns only the first line, or null when the file is empty. The reader is closed both on
   * success and on a read error.
   */
  private String leggiFile(String name) throws IOException
  {
    BufferedReader in = null;
    String s = "";

    try
    {
      in = new BufferedReader(new FileReader(name));
    }
    catch (FileNotFoundException e)
    {
      throw e;
    }

    try
    {
      s = in.readLine();
      in.close();
      return s;
    }
    catch (IOException e)
    {
      in.close();
      throw e;
    }
  }
  private String leggiPrimoRecord(String nomeFile)
  {
    System.err.println("leggiPrimoRecord " + nomeFile);
    int startIndex = 0;
    int endIndex = 0;
    codiceFornitura = "";
    String RigaCheLegge = "";
    RandomAccessFile In = null;
  
    try
    {
      
      In = new RandomAccessFile(nomeFile, "r");
      StringBuffer sb = new StringBuffer();
      
      // RandomAccessFile.readLine turns each byte into one char without a charset, so only
      // single-byte text reads back unchanged.
      RigaCheLegge = In.readLine();
    
      // An empty first line leaves codiceFornitura empty and shows no error.
      if (!RigaCheLegge.equals(""))
      {	
        // The supply code is the five characters at positions 15 to 19 of the first line, so that
        // line needs at least 20 characters. A shorter line, or an empty file where readLine
        // returns null, falls into the catch below and shows the error dialog.
        codiceFornitura = RigaCheLegge.substring(15, 20);
        System.err.println("leggiPrimoRecord codiceFornitura: " + codiceFornitura);
        startIndex = GLA.getStart(codiceFornitura, 4);
        endIndex = GLA.getEnd(codiceFornitura, 4);
        // flagControllato is only overwritten when GLA recognizes the code; otherwise it keeps its
        // earlier value. The bounds GLA gives for this code must lie within the line.
        if (GLA.getCodiceFornitura(codiceFornitura)) 
          flagControllato = RigaCheLegge.substring(startIndex, endIndex);
      }
        In.close();
    }
    catch (Throwable e)
    {
      System.err.println("errore " + e);
      try
      {
        if (In != null)
          In.close();
      }
      catch (IOException e1)
      {
	e.printStackTrace();
      }
      e.printStackTrace();
      getDErrore1().cancellaRighe();
      getDErrore1().setRiga2("Errore nella lettura");
      getDErrore1().setRiga3("del file selezionato.");
      getDErrore1().show();
    }
    // Returns "" unless the code was read. If a step after the substring fails, the code already
    // taken is still returned.
    return codiceFornitura;
  }

}
