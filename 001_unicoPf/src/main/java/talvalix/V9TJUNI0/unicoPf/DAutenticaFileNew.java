package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Vector;

import talvalix.V9TJU000.utility.GestioneIntestazioneXML;
import talvalix.V9TJU000.utility.HashCodeManagerXML;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJUNI1.autentica.AutenticaFile;
import talvalix.V9TJUNI1.autentica.GestoreCertificato;
import talvalix.V9TJUNI1.autentica.GestoreFirma;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * This dialog listens to its own buttons and its own window, and can also be run as a Runnable on
 * a separate thread.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener,WindowListener,Runnable 
{

	private Thread controllo;
	private String fileDaAutenticare = "";
	private String fileDaControllare = "";
	private String originale= "";
	private String controlloXML =  "";
	private File diagnostici;
	public static String FS = File.separator;

	private int esitoControllo = 0;/* per la gestione dei controlli */
	
	private String dirNameFileIn=new String();
	private String testoDettagli = "";
	
	private int flagAnnulla=0;
	private String path = "";
	private String nFile8 = "";
	private String est4 = "";
	
	private String f_appl = "N";
	private String f_uff = "I";
	private Thread gauge;
	private File handleFile = null;

	private Button ivjBChiudi11 = null;
	private Button ivjBHelp = null;
	private Button ivjBHelp111 = null;
	private Button ivjButton1 = null;
	private Button ivjButton111 = null;
	private Button ivjButton2 = null;
	private Dialog ivjDControk11 = null;
	private DErrore ivjDErrore1 = null;
	private DErrore ivjDErrore51 = null;
	private FileDialog ivjFileDialog1 = null;
	private Img ivjImg11 = null;
	private Label ivjLabel121 = null;
	private Label ivjLabel12121 = null;
	private Label ivjLOk1 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private Panel ivjPanel12 = null;
	private GridLayout ivjPanel12GridLayout = null;
	private Panel ivjPanel2 = null;
	private FlowLayout ivjPanel2FlowLayout = null;
	private Panel ivjPanel411 = null;
	private FlowLayout ivjPanel411FlowLayout = null;

	private Panel ivjPanel51 = null;
	private GridLayout ivjPanel51GridLayout = null;

	private LocalClassLoader loader;
	private String nomeClasse;
	protected String nomedgn;
	protected String nomeout;

	private int parmThread = 0;
	private int flagTestoPin = 0;
	private File scrivo;
	private boolean stop = true;
	private String totDich;

	
	private String tipoDoc = "";
	private String codiceFornitura = "";
	private String tipoDocumento = "";
	private String tipoDocCodaut = "";
	private String tempUff = "";
	private String datiUff = "";
	


	private boolean messaggio=true;
	private String paramDocumento = "";

	private String classe="";
	private String nomeGestoreClasse="";
	private String header = "";
	private String hashFile40 = "";
	private String flagControllato = "";
	
	
	private TextArea ivjTextArea1 = null;
	private Panel ivjPanel9 = null;
	private BorderLayout ivjPanel9BorderLayout = null;
	private Panel ivjPanel10 = null;
	private CardLayout ivjPanel10CardLayout = null;
	
	private Panel ivjPanel13 = null;
	private Panel ivjPanel15 = null;
	private Panel ivjPanel16 = null;
	private GridLayout ivjPanel16GridLayout = null;
	private Panel ivjPanel18 = null;
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();

	/* numero di programma successivo */
	private int nextProg=0;

 
	private String pathFileIn=new String();  /* path del file di input */
	private String nameFileIn=new String();  /* nome del file di input */
	private String nameFileGauge=new String();   /* nome del file di appoggio per la gestione del gauge */
  /* nome di default proposto per il file */
	private String nomeFileProposto=new String();
	private String nomeFileTitolo =new String();

	private boolean tipoControllo=false;
	private Vector fileList = new Vector();
	private Vector resultList = new Vector();
	
	/**
	 * These paths are fixed when the dialog is created from the working directory at that moment;
	 * a later change of user.dir does not affect them.
	 */
	private String nomeFileOutMulti = new String(System.getProperty("user.dir")+FS+"fomulti");
	private String nomeFileLista = new String(System.getProperty("user.dir")+FS+"flista");
	private boolean flagGestioneNumFile = false;
	

	private Label ivjLCF11 = null;
	private Label ivjLCF3 = null;
	private Label ivjLCF3a = null;
	private Panel ivjPanel52 = null;
	private GridLayout ivjPanel52GridLayout = null;
	private Panel ivjPPin = null;
	private TextField ivjTPin = null;
	private Button ivjBHelp1 = null;
	private Button ivjButton11 = null;
	private Button ivjButton21 = null;
	private Panel ivjContentsPane = null;
	private GridLayout ivjContentsPaneGridLayout = null;

	private Dialog ivjDialog1 = null;

	private Label ivjLabel1211 = null;
	private Label ivjLM1 = null;
	private Label ivjLM2 = null;
	private Label ivjLM3 = null;
	private Label ivjLM4 = null;
	private Label ivjLM5 = null;
	private Label ivjLM6 = null;
	private Panel ivjPanel21 = null;
	private FlowLayout ivjPanel21FlowLayout = null;

	private Label ivjLM10 = null;
	private Label ivjLM11 = null;
	private Label ivjLM7 = null;
	private Label ivjLM8 = null;
	private Label ivjLM9 = null;
	private Button ivjBHelp2 = null;
	private Button ivjButton12 = null;
	private Button ivjButton22 = null;

	private Dialog ivjDialog2 = null;

	private Label ivjLabel1212 = null;
	private Label ivjLabel22 = null;
	private Label ivjLabel23 = null;
	private Label ivjLabel24 = null;

	private Panel ivjPanel121 = null;
	private Panel ivjPanel22 = null;
	private FlowLayout ivjPanel22FlowLayout = null;
	private Panel ivjPanel3 = null;
	private GridLayout ivjPanel3GridLayout = null;
	private Panel ivjPanel41 = null;
	private GridLayout ivjPanel41GridLayout = null;
	private Panel ivjPanel53 = null;
	private GridLayout ivjPanel53GridLayout = null;
	private Panel ivjPanel6 = null;
	private GridLayout ivjPanel6GridLayout = null;
	private Panel ivjPanel71 = null;
	private FlowLayout ivjPanel71FlowLayout = null;
	private Panel ivjPanel72 = null;
	private FlowLayout ivjPanel72FlowLayout = null;
	private Panel ivjPanel731 = null;
	private FlowLayout ivjPanel731FlowLayout = null;
	private TextField ivjTAbi = null;
	private TextField ivjTCab = null;
	private TextField ivjTConto1 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel52 = null;

	private Panel ivjPanel11 = null;
	private Panel ivjPanel8 = null;
	private DErroreTesto ivjDErroreTesto1 = null;
	private DInvia ivjDInvia1 = null;
	private DAttenzioneContinua ivjDAttenzioneContinua1 = null;

	private Button ivjBHelp11 = null;
	private Button ivjButton112 = null;
	private Button ivjButton211 = null;
	private Panel ivjContentsPane1 = null;
	private GridLayout ivjContentsPane1GridLayout = null;

	private Dialog ivjDialog11 = null;

	private Label ivjLabel12111 = null;
	private Label ivjLM101 = null;
	private Label ivjLM12 = null;
	private Label ivjLM21 = null;
	private Label ivjLM61 = null;
	private Label ivjLM71 = null;
	private Label ivjLM81 = null;
	private Label ivjLM91 = null;
	private Panel ivjPanel211 = null;
	private FlowLayout ivjPanel211FlowLayout = null;
	private Label ivjLM121 = null;
	private Panel ivjPanel1 = null;
	private FlowLayout ivjPanel11FlowLayout = null;
	private FlowLayout ivjPanel1FlowLayout = null;
	private Label ivjLabel231 = null;
	private Panel ivjPanel111 = null;
	private FlowLayout ivjPanel111FlowLayout = null;
	private Panel ivjPanel7311 = null;
	private FlowLayout ivjPanel7311FlowLayout = null;
	private TextField ivjTCin1 = null;
	private DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;
	
	
	private SeqEsito1 ivjSeqEsito11 = null;
	
	private int seq = 0;
	private boolean errorInvoke = false;
	private boolean fine = false;
	private boolean flagSaldoFinale = true;
	
	private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
	private Label ivjLabel2 = null;
	private GridLayout ivjPanel13GridLayout = null;
	private Label ivjLOk11 = null;
	private int cinForzato = 0;
	
	private FlowLayout ivjPanel8FlowLayout = null;
	private AutenticaFile Aut = new AutenticaFile();
	private Vector listaDoc;

	private boolean CF_personaFisica=true;

	private FlowLayout ivjPanel18FlowLayout = null;

	private Choice ivjChoice1 = null;
	private boolean classeOK=false;
	private boolean controlloOK=false;
	private Button ivjBChiudi111 = null;
	private Button ivjBHelp3 = null;
	private Button ivjButton13 = null;
	private Button ivjButton23 = null;
	private Dialog ivjFAutentica1 = null;
	private Label ivjLabel11 = null;
	private Label ivjLabel1213 = null;
	private Label ivjLCF1121 = null;
	private Label ivjLCF11212 = null;
	private Label ivjLCF1122 = null;
	private Label ivjLCF12 = null;
	private Label ivjLCF21 = null;
	private Label ivjLCF2a1 = null;
	private Panel ivjPanel122 = null;
	private GridLayout ivjPanel122GridLayout = null;
	private Panel ivjPanel23 = null;
	private FlowLayout ivjPanel23FlowLayout = null;
	private Panel ivjPanel42 = null;
	private GridLayout ivjPanel42GridLayout = null;
	private Panel ivjPanel54 = null;
	private GridLayout ivjPanel54GridLayout = null;
	private Panel ivjPCF11 = null;
	private Panel ivjPCF21 = null;
	private TextField ivjTCF11 = null;
	private TextField ivjTCF21 = null;
	private Button ivjButton1121 = null;
	private FVisual ivjFVisual1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel4 = null;
	private GridLayout ivjPanel121GridLayout = null;
	private Panel ivjPanel4 = null;
	private GridLayout ivjPanel4GridLayout = null;
	private Panel ivjPanel5 = null;
	private TextArea ivjTextArea2 = null;
	private TextArea ivjTextArea3 = null;
	private Panel ivjPanel14 = null;
	private FlowLayout ivjPanel14FlowLayout = null;
	private Panel ivjPanel17 = null;
	private FlowLayout ivjPanel17FlowLayout = null;
	private Panel ivjPanel7 = null;
	private Panel ivjPanel19 = null;
	private Panel ivjPanel20 = null;
	private FlowLayout ivjPanel20FlowLayout = null;
	private Panel ivjPanel24 = null;
	private FlowLayout ivjPanel24FlowLayout = null;
	private Panel ivjPanel25 = null;
	private GridLayout ivjPanel25GridLayout = null;
	private Panel ivjPanel26 = null;
	private Panel ivjPanel27 = null;
	private GridLayout ivjPanel27GridLayout = null;
	private Panel ivjPanel28 = null;
	private Panel ivjPanel29 = null;
	private GridLayout ivjPanel29GridLayout = null;
	private Label ivjLMTitolo = null;
	

	private boolean annulla = false;
	private DMessaggio2 ivjDMessaggio21 = null;
	
	private boolean isGenerato = false;
	private boolean fileFirmato = false;
	private boolean firmaSmartCard = false;
	private boolean hashFlag;
	/* variabili per la gestione delle macro */
	private long lungFileCifrato=0;
	private String pathMacro=new String(CurrentDirectory.getRoot()+ "prog"+FS);
	private String pathEXE=new String(CurrentDirectory.getRoot()+ "prog"+FS+"exe"+FS);
	private String nomeFileTemp="fileappo";
	private String testoPassword = null;

	private String nomeFileFirmato="";
	

	private String modelloAnno="";
	private GestoreFirma GF = null;
	private GestoreCertificato GC = null;
	private String fileInChiaro="";
	private String ambiente = "";

	private String nomeFileOut="";
	private String fileOut="";
	private String CF_fileFirmato="";
	private String SEDE_fileFirmato="";
	private String CA_fileFirmato="";
	
	private ReadXMLFileSAX XMLfile = null;
	private boolean fileXMLGestito = false;
	private HashCodeManagerXML hashXML = null;
	private GestioneIntestazioneXML GI_XML = null;
	
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	private boolean verificaXML = false;
	private String codFiscFile = "";
	private String tipoFornitore = "";
	private String versioneControllo = "";
	private String dataVersioneControllo = "";
	private String intestazioneST = "";
	private Label ivjLM0 = null;
	private Label ivjLM01 = null;
	

/**
 * Only this constructor calls initialize(). With the other constructors the components are not
 * built by the constructor.
 */
public DAutenticaFileNew(Frame parent) {
	super(parent);
	initialize();
}

public DAutenticaFileNew(Frame parent, String title) {
	super(parent, title);
}

public DAutenticaFileNew(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
}

public DAutenticaFileNew(Frame parent, boolean modal) {
	super(parent, modal);
}

	
/**
 * Every test is a separate if rather than an else-if, so a source bound to several handlers runs
 * all of them in the order written. getBChiudi111 runs connEtoC16, connEtoM13 and then connEtoC15;
 * getButton23 runs connEtoM15 and then connEtoC21; getButton2 runs connEtoM18 and then connEtoC2.
 * Keep that order when adding or moving branches.
 */
public void actionPerformed(ActionEvent e) {
			
	if (e.getSource() == getBChiudi11()) 
		connEtoM11(e);
	if (e.getSource() == getBChiudi11()) 
		conn42(e);
	if (e.getSource() == getButton111()) 
		connEtoC6(e);
	if (e.getSource() == getButton111()) 
		connEtoC20();
	if (e.getSource() == getButton111()) 
		conn40(e);
	if (e.getSource() == getButton1()) 
		connEtoC1(e);
	if (e.getSource() == getButton21()) 
		connEtoM2(e);
	if (e.getSource() == getButton21()) 
		connEtoM1(e);
	if (e.getSource() == getButton12()) 
		connEtoC5(e);
	if (e.getSource() == getButton211()) 
		connEtoM5(e);
	if (e.getSource() == getButton211()) 
		connEtoM4(e);
	if (e.getSource() == getButton112()) 
		connEtoC7(e);
	if (e.getSource() == getBHelp1()) 
		connEtoC8(e); 
	if (e.getSource() == getBHelp()) 
		connEtoC9(e); 
	if (e.getSource() == getBHelp11()) 
		connEtoC10(e); 
	if (e.getSource() == getBHelp2()) 
		connEtoC11(e);
	if (e.getSource() == getButton22()) 
		connEtoC12(e);
	if (e.getSource() == getBHelp111()) 
		connEtoC14(e); 
	if (e.getSource() == getBChiudi111()) 
		connEtoC16(e);
	if (e.getSource() == getBChiudi111()) 
		connEtoM13(e);
	if (e.getSource() == getBHelp3()) 
		connEtoC17(e);
	if (e.getSource() == getButton23()) 
		connEtoM15(e);
	if (e.getSource() == getButton13()) 
		connEtoC18(e);
	if (e.getSource() == getBChiudi111()) 
		connEtoC15(e);
	if (e.getSource() == getButton1121()) 
		connEtoC19(e);
	if (e.getSource() == getButton11()) 
		connEtoC3(e);
	if (e.getSource() == getButton2()) 
		connEtoM18(e);
	if (e.getSource() == getButton23()) 
		connEtoC21(e);
	if (e.getSource() == getButton2()) 
		connEtoC2(e);

	}

/* METODO */
/*
*    call aggiustaImporti ( importo )
*
*    Servizio di formattazione degli importi: allinea a destra
*    su 21 caratteri con il punto come separatore delle migliaia
*
*    input:    importo  Importo da convertire
*/
/* END VPMETHOD */
private String aggiustaImporti(String importo) {
  String digits = "";
  String result = "";
  String segno = " ";
  java.lang.Long importoNum = new Long(0);



  // The input must be a whole number that Long accepts after trimming; empty or non-numeric text
  // throws NumberFormatException.
  importoNum = Long.valueOf(importo.trim());

  digits = importoNum.toString();

  // The width is fixed at 21 characters, which holds at most 16 digits plus 5 dots. For example,
  // "1234567" becomes 12 spaces followed by "1.234.567".
  char[] chars = new char[21];
  int pos = digits.length();
  int group=0;
  for (int i = 20; i >= 0; i--)
  {
    if (pos > 0)
    {
	  chars[i] = digits.substring(pos-1,pos).charAt(0);
	  pos--;
	  group++;
	  if (group==3 && pos>0)
	  {
		// The dot takes the next position to the left, so the loop's own decrement then moves past
		// it. The check pos>0 keeps a dot from being placed before the leading digit.
		i--;
        chars[i]='.';
        group = 0;
      }
    }
    else
    {
      if (segno.equals("-"))
      {
		chars[i] = '-';
		segno = " ";
      }
      else
        chars[i] = ' ';
    }
  }

  result = new String(chars);

	return  result;
}
/* METODO */
/*
*    call annulla
*
*    Imposta il flag di annullamento e rende visibile la videata
*/
/* END VPMETHOD */
private void annulla() 
{
	// The flag is set before setVisible, because for a modal dialog setVisible(true) does not
	// return until the dialog is closed.
	this.annulla = true;
	this.setVisible(true);
}
/* METODO */
/*
*    call annullaDatiVers()
*
*    Chiude la finestra dei dati di versamento e mostra il messaggio
*    relativo al file di input
*/
/* END VPMETHOD */
private void annullaDatiVers() {
	// For document types starting with L, nameFileIn is put back to originale before the message
	// is shown, so the message names that file.
	getDialog2().dispose();
	if (tipoDocumento.startsWith("L")) 
		nameFileIn = originale;
	showMessaggio(nameFileIn);
}
/* METODO */
/*
*    call calcolaFiller ( lenTot, len )
*
*    Restituisce gli spazi necessari a portare len a lenTot
*/
/* END VPMETHOD */
private String calcolaFiller(int lenTot, int len)
{
	String spazi = "";
	// If len is already equal to or greater than lenTot, the loop does not run and the result is
	// an empty string. For example, calcolaFiller(10, 7) returns 3 spaces.
	for (int i=len;i<lenTot;i++)
		spazi = spazi + " ";

	return spazi;
}
private void centra(Component componente, int X, int Y)
{
	/* riduce l'altezza del componente e lo centra sullo schermo,
                                      spostato di X,Y */
	Dimension dimensioneSchermo=
		Toolkit.getDefaultToolkit().getScreenSize();
	Dimension dimensioneComponente=componente.getSize();
	// The height is reduced by the fraction CostantiGlobali.riduzione before centring. The
	// position is then computed from the reduced size, so the shortened dialog ends up centred.
	dimensioneComponente.height = (int)
	(dimensioneComponente.height * (1.0 - CostantiGlobali.riduzione));

	componente.setSize(dimensioneComponente.width, dimensioneComponente.height);
	int iX=(dimensioneSchermo.width-dimensioneComponente.width)/2;
	int iY=(dimensioneSchermo.height-dimensioneComponente.height)/2;
	// The X and Y offsets are added after centring. A component wider or taller than the screen
	// gets a negative coordinate.
	componente.setLocation(iX+X,iY+Y);
}
/* METODO */
/*
*    call cercaFile ( )
*
*    Effettua una ricerca su disco del file
*
*
*    output:   nameFileIn
*
*/
/* END VPMETHOD */
private String cercaFile() {
	String nomeDaCercare = "";
	path = "";
	String temp;
	int flag = 0;
	int i = 0;
	nomeDaCercare = getTCF11().getText().trim().toUpperCase();
	// The root must contain a separator, otherwise indexOf returns -1 and substring throws. The
	// default search path is the part of the root before the first separator.
	path = CurrentDirectory.getRoot().substring(0,CurrentDirectory.getRoot().indexOf(FS));

	// Document types starting with D, L or C are searched in the root itself. V1 and V2 are
	// searched in "controllati" appended directly to the root, and any other type keeps the
	// default path.
	if (tipoDocumento.startsWith("D")||tipoDocumento.startsWith("L")||tipoDocumento.startsWith("C"))
		path = CurrentDirectory.getRoot();
	else if (tipoDocumento.equals("V1")||tipoDocumento.equals("V2"))
		path = CurrentDirectory.getRoot()+"controllati";
	// This local variable hides the scrivo field, so the field is left unchanged here.
	File scrivo = new java.io.File(path);

	if (scrivo.exists())
	{
		String[] myStringList= scrivo.list();
		int dim=myStringList.length;
		if (dim!=0)
		{
			for (i=0; i<myStringList.length ; i++)
			{
				temp = myStringList[i].toUpperCase();
				// Both names are uppercased, so the match is a case-insensitive prefix; an empty
				// search text matches every entry.
				if (temp.trim().startsWith(nomeDaCercare))
				{
					temp.trim();
					flag++;
				}
			}
		}
	}
	else 
		path =  CurrentDirectory.getRoot().substring(0,CurrentDirectory.getRoot().indexOf(FS));
	// The return value and the message both use nameFileIn as it was on entry; the search does not
	// change it.
	getFAutentica1().dispose();
	showMessaggio(this.nameFileIn);

	return nameFileIn;
}
/* METODO */
/*
*    call checkFileExists(String fileName)
*
*    Verifica se fileName e' uguale ad uno dei nomi in fileList
*    (se si ritorna vero).
*/
/* END VPMETHOD */
private boolean checkFileExists(String fileName)
{
	// The comparison uses equals, so it is exact and case-sensitive. A null fileName throws
	// NullPointerException whenever the list is not empty.
	for (int i=0;i < fileList.size();i++)
	{
		if (fileName.equals(fileList.elementAt(i)))
			return (true);
	}
	return (false);
}




}
