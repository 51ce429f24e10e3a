/*
 * Drives the AWT dialogs that turn a chosen file into a signed transmission file. show picks the
 * file and reads its supply code from fixed columns or from an XML header. The Avanti buttons then
 * chain controlloDatiInput, controlloDatiInput2, cercaFile, showMessaggio and selAvanti. selAvanti
 * checks a working copy and starts run on a thread, which calls verificaControllo and
 * chiamaAutentica. Preparation writes the PIN, bank data and hash into the copy, and cifra signs
 * it and puts a header in front. Progress travels in shared fields such as codiceFornitura,
 * tipoDocumento, fileXMLGestito, classeOK and fine.
 */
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
import java.awt.Cursor;
import java.awt.Font;
import talvalix.V9TJU000.utility.LogError;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.RandomAccessFile;
import talvalix.V9TJUNI1.autentica.GestoreFirmaException;
import talvalix.V9TJUNI1.autentica.GestoreKeyStoreException;
import talvalix.V9TJU000.utility.GestioneSpazioServizioTelematicoXML;
import talvalix.V9TJUNI1.autentica.HashCodeRipemd;
import talvalix.V9TJU000.utility.U1CheckDigit;
import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.awt.Window;
import java.lang.reflect.Constructor;
import talvalix.V9TJU000.utility.XMLException;
import java.io.FileOutputStream;


public class DAutenticaFileNew extends Dialog implements ActionListener,WindowListener,Runnable 
{

	private Thread controllo;
	/**
	 * Path of the working copy that is checked, stamped and signed. selAvanti sets it to
	 * prog/tempAut under the root, and showMessaggio sets it to tempAut in the input's folder for
	 * L, C, IN and X documents. deleteFileTempAut removes it.
	 */
	private String fileDaAutenticare = "";
	private String fileDaControllare = "";
	/**
	 * Set by showMessaggio to nameFileIn. L, C, IN and X documents use it for the name check and
	 * in messages, and cifra and annullaDatiVers copy it back into nameFileIn.
	 */
	private String originale= "";
	/**
	 * Compared with "esci" in showRiepilogo and verificaFlagInternet to decide whether continuing
	 * is offered. showMessaggio resets it to an empty string.
	 */
	private String controlloXML =  "";
	private File diagnostici;
	public static String FS = File.separator;

	/**
	 * chiamaControllo sets this to 1 once the control class has run, and showRiepilogo then hides
	 * Continua for V documents whenever it is not 0.
	 */
	private int esitoControllo = 0;/* per la gestione dei controlli */
	
	/**
	 * Folder returned by the file dialog. It normally ends with a separator, so showMessaggio
	 * appends "tempAut" to it directly.
	 */
	private String dirNameFileIn="";
	/**
	 * Summary text built by creaLogAutentica and handed to the final DInvia dialog as its details.
	 */
	private String testoDettagli = "";
	
	private int flagAnnulla=0;
	/**
	 * Scratch path reused by several methods: showFD stores the root, show the chosen file for the
	 * signature test, and cercaFile the folder it scans.
	 */
	private String path = "";
	/**
	 * Base name and extension of the input, filled by elaboraNomeFile. cifra names the output file
	 * after nFile8.
	 */
	private String nFile8 = "";
	private String est4 = "";
	
	/**
	 * Passed to Aut.scriviHeader2. It is "S" once the hash check or the control class accepted the
	 * file and the internet flag allows it, "N" otherwise.
	 */
	private String f_appl = "N";
	/**
	 * Replaced by Aut.getFlagUff in cifra just before the header is written.
	 */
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

	/**
	 * Created in show on the current folder. ClassRunner uses it to load the control class that
	 * CercaClasse names for the supply code.
	 */
	private LocalClassLoader loader;
	private String nomeClasse;
	/**
	 * Diagnostic file <root>prog/temp<code>.dgn written by the control class. SeqEsito1 and
	 * DFileGiganti display it and deleteFileTemp removes it.
	 */
	protected String nomedgn;
	protected String nomeout;

	private int parmThread = 0;
	private int flagTestoPin = 0;
	private File scrivo;
	private boolean stop = true;
	private String totDich;

	
	/**
	 * Copy of tipoDocumento set through setTipoDoc. Most later branches test this copy, and a few
	 * still test tipoDocumento.
	 */
	private String tipoDoc = "";
	/**
	 * Five-character supply code. The readers overwrite it from columns 15-20 of the first record
	 * or from the XML header, and they use "00000", "-1111" and "" as failure markers that show
	 * tests for.
	 */
	private String codiceFornitura = "";
	/**
	 * First two characters of the chosen tipodic.txt line. Its first letter (D, V, L, C, X and so
	 * on) selects the family of rules used throughout.
	 */
	private String tipoDocumento = "";
	/**
	 * Text after "##" on the codaut.txt line for the current code. leggiProfile preselects the
	 * tipodic.txt entry whose own text after "##" equals it.
	 */
	private String tipoDocCodaut = "";
	/**
	 * Path written by scriviTempUff and removed by deleteFileTempUff.
	 */
	private String tempUff = "";
	private String datiUff = "";
	


	private boolean messaggio=true;
	/**
	 * Characters 3 to 15 of the chosen tipodic.txt line, trimmed. chiamaAutentica reads its second
	 * character to pick the wording of its warning.
	 */
	private String paramDocumento = "";

	private String classe="";
	private String nomeGestoreClasse="";
	private String header = "";
	/**
	 * 40-character code computed by preparaAutentica. creaLogAutentica writes it to the log and
	 * the summary.
	 */
	private String hashFile40 = "";
	/**
	 * Control flag of the file, read from first-record positions given by GLA or from the XML
	 * service space. selAvanti requires "1" for V1, V2, I1 and X documents whose hash is valid.
	 */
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
	/**
	 * Shortens long file names for the message labels. Callers pass the widest text allowed, 46 or
	 * 50.
	 */
	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();

	/* numero di programma successivo */
	private int nextProg=0;

 
	private String pathFileIn="";  /* path del file di input */
	private String nameFileIn="";  /* nome del file di input */
	private String nameFileGauge="";   /* nome del file di appoggio per la gestione del gauge */
  /* nome di default proposto per il file */
	private String nomeFileProposto="";
	private String nomeFileTitolo ="";

	private boolean tipoControllo=false;
	private Vector fileList = new Vector();
	private Vector resultList = new Vector();
	
	private String nomeFileOutMulti = System.getProperty("user.dir")+FS+"fomulti";
	private String nomeFileLista = System.getProperty("user.dir")+FS+"flista";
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
	
	/**
	 * Step for run: 1 runs verificaControllo and then chiamaAutentica, and 2 goes straight to
	 * chiamaAutentica. selAvanti sets it to 1 and raises it to 2 when the hash check passes.
	 */
	private int seq = 0;
	/**
	 * Set when showing the control result failed. chiamaControllo then reports DOC - 01.
	 */
	private boolean errorInvoke = false;
	/**
	 * Marks the flow as finished. run resets it first and skips chiamaAutentica when
	 * verificaControllo or chiamaControllo set it.
	 */
	private boolean fine = false;
	/**
	 * Reset to true by chiamaAutentica and cleared when Aut.getFlagSaldo returns "1". For V
	 * documents it decides whether bank coordinates are asked for and written.
	 */
	private boolean flagSaldoFinale = true;
	
	private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
	private Label ivjLabel2 = null;
	private GridLayout ivjPanel13GridLayout = null;
	private Label ivjLOk11 = null;
	/**
	 * 0 normally, and 2 when the user continued past a CIN mismatch. preparaAutentica writes it to
	 * the file and stampaDettagli adds a warning for it.
	 */
	private int cinForzato = 0;
	
	private FlowLayout ivjPanel8FlowLayout = null;
	/**
	 * Receives the values that selAvanti passes through setParametriComuni, and performs the
	 * record checks and writes on the working copy.
	 */
	private AutenticaFile Aut = new AutenticaFile();
	/**
	 * Trimmed tipodic.txt lines in Choice order. The Choice has an extra placeholder as its first
	 * item, so Choice index i maps to element i-1.
	 */
	private Vector listaDoc;

	private boolean CF_personaFisica=true;

	private FlowLayout ivjPanel18FlowLayout = null;

	private Choice ivjChoice1 = null;
	/**
	 * True when selAvanti's hash check passed or chiamaControllo ran the control class. When it is
	 * false, chiamaAutentica warns of non-conformity and preparaAutentica clears the hash flag.
	 */
	private boolean classeOK=false;
	/**
	 * Result of the hash check in selAvanti: Aut.controlloHash for fixed records, controllaHashXML
	 * for XML.
	 */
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
	

	/**
	 * Set by annulla so that the next show skips the file dialog and reuses the file already
	 * chosen.
	 */
	private boolean annulla = false;
	private DMessaggio2 ivjDMessaggio21 = null;
	
	/**
	 * Becomes true only after cifra has written the output file.
	 */
	private boolean isGenerato = false;
	/**
	 * Set by show when GestoreFirma finds a signature. The clear content extracted to fileInChiaro
	 * then becomes the input, while the name checks and the output name use nomeFileFirmato.
	 */
	private boolean fileFirmato = false;
	/**
	 * Selects the certificate form of makeSign in cifra instead of the keystore-file form.
	 */
	private boolean firmaSmartCard = false;
	private boolean hashFlag;
	/* variabili per la gestione delle macro */
	private long lungFileCifrato=0;
	/**
	 * <root>prog/ with the platform separator; nomeFileTemp is built under it.
	 */
	private String pathMacro=CurrentDirectory.getRoot()+ "prog"+FS;
	private String pathEXE=CurrentDirectory.getRoot()+ "prog"+FS+"exe"+FS;
	/**
	 * Target of makeSign in cifra, which resets it to pathMacro + "fileappo" before signing.
	 */
	private String nomeFileTemp="fileappo";
	private String testoPassword = null;

	/**
	 * Original path of an already signed input, kept while nameFileIn points at the extracted
	 * clear copy.
	 */
	private String nomeFileFirmato="";
	

	private String modelloAnno="";
	/**
	 * Signature helpers created in show. GC is non-null only for a signed input and supplies the
	 * signer's tax code and certificate authority.
	 */
	private GestoreFirma GF = null;
	private GestoreCertificato GC = null;
	/**
	 * <root>prog/firmaTemp, where the clear content of a signed input is extracted;
	 * deleteFileInChiaro removes it.
	 */
	private String fileInChiaro="";
	private String ambiente = "";

	/**
	 * Output path: cifra computes fileOut and scriviHeaderNew copies it into nomeFileOut before
	 * writing.
	 */
	private String nomeFileOut="";
	private String fileOut="";
	/**
	 * Signer tax code and certificate authority, read upper-cased by controllaFileFirmato.
	 * chiamaAutentica compares them with record A.
	 */
	private String CF_fileFirmato="";
	private String SEDE_fileFirmato="";
	private String CA_fileFirmato="";
	
	private ReadXMLFileSAX XMLfile = null;
	/**
	 * True when the XML header's code maps to record type "X" in GLA. It selects the XML branches
	 * for reading, hashing, structure checks and header building.
	 */
	private boolean fileXMLGestito = false;
	private HashCodeManagerXML hashXML = null;
	private GestioneIntestazioneXML GI_XML = null;
	
	/**
	 * Lookup of known supply codes, their record types and the positions of the control flag in
	 * the first record.
	 */
	private GestoreListaAutentica GLA = new GestoreListaAutentica();
	private boolean verificaXML = false;
	/**
	 * Supplier tax code and type taken from the XML header; creaRecord_A pads and places them.
	 */
	private String codFiscFile = "";
	private String tipoFornitore = "";
	private String versioneControllo = "";
	private String dataVersioneControllo = "";
	/**
	 * Service-space text assembled by controllaHashXML and embedded by creaRecord_A into record A.
	 */
	private String intestazioneST = "";
	private Label ivjLM0 = null;
	private Label ivjLM01 = null;
	

/**
 * Only this constructor builds the widgets and listeners through initialize. The other three call
 * only the superclass, so dialogs made with them have no content and no connections.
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
 * Routes every button press. The checks are separate ifs run in source order, so a button with
 * several handlers runs all of them in that order, and one handler's effects are in place before
 * the next runs.
 */
public void actionPerformed(ActionEvent e) {
			
	if (e.getSource() == getBChiudi11()) 
		connEtoM11(e);
	if (e.getSource() == getBChiudi11()) 
		conn42(e);
	// Annulla in the result dialog deletes the diagnostic file, applies chiusuraAlternativa and
	// then disposes the dialog.
	if (e.getSource() == getButton111()) 
		connEtoC6(e);
	if (e.getSource() == getButton111()) 
		connEtoC20();
	if (e.getSource() == getButton111()) 
		conn40(e);
	if (e.getSource() == getButton1()) 
		connEtoC1(e);
	// Annulla in Dialog1 goes back a step: Dialog1 is closed and the tax-code dialog is shown
	// again.
	if (e.getSource() == getButton21()) 
		connEtoM2(e);
	if (e.getSource() == getButton21()) 
		connEtoM1(e);
	if (e.getSource() == getButton12()) 
		connEtoC5(e);
	// Annulla in Dialog11 closes it and reopens the bank-data dialog for correction.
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
	// Continua runs three handlers in order. The diagnostic file is deleted and the result dialog
	// disposed here, before verificaFlagInternet, further down, continues the preparation.
	if (e.getSource() == getBChiudi111()) 
		connEtoC16(e);
	if (e.getSource() == getBChiudi111()) 
		connEtoM13(e);
	if (e.getSource() == getBHelp3()) 
		connEtoC17(e);
	// Annulla in the tax-code dialog closes it first; annulla, reached further down, then reopens
	// this dialog without a new file choice.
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
	// The main Annulla disposes this dialog, and the handler further down then calls show, which
	// starts again from the file dialog.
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



  // Long.valueOf rejects blank or non-numeric text with NumberFormatException; the callers pass
  // String.valueOf of a file length, so the value is a non-negative long.
  Long importoNum = Long.valueOf(importo.trim());

  digits = importoNum.toString();

  // Fills 21 characters from the right: digits are taken right to left, a '.' goes in after every
  // three digits while more remain, and the rest is blank. For example, 1234567 gives 12 blanks
  // followed by "1.234.567".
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
	// setVisible(true) reaches the overridden show, which skips showFD because this flag is set
	// and then clears it again.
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
	getDialog2().dispose();
	// For L documents nameFileIn is restored from originale before the summary in Dialog1 is
	// rebuilt.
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
	// Appends one blank for each position from len up to lenTot. For example, (200, 190) gives 10
	// blanks, and a len of lenTot or more gives an empty string.
	for (int i=len;i<lenTot;i++)
		spazi = spazi + " ";

	return spazi;
}
/**
 * Reduces the component's height by the fraction CostantiGlobali.riduzione, centres it on the
 * screen and shifts it by X,Y. If riduzione were 0.1, a 580x325 dialog on a 1024x768 screen would
 * become 580x292 at (222+X, 238+Y). Every call shrinks the height again.
 */
private void centra(Component componente, int X, int Y)
{
	/* riduce l'altezza del componente e lo centra sullo schermo,
                                      spostato di X,Y */
	Dimension dimensioneSchermo=
		Toolkit.getDefaultToolkit().getScreenSize();
	Dimension dimensioneComponente=componente.getSize();
	dimensioneComponente.height = (int)
	(dimensioneComponente.height * (1.0 - CostantiGlobali.riduzione));

	componente.setSize(dimensioneComponente.width, dimensioneComponente.height);
	int iX=(dimensioneSchermo.width-dimensioneComponente.width)/2;
	int iY=(dimensioneSchermo.height-dimensioneComponente.height)/2;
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
	// Runs on Avanti of the tax-code dialog once both codes passed. The tax code typed in TCF11,
	// upper-cased, is the name prefix the scan looks for. The method then closes that dialog,
	// shows the summary for nameFileIn and returns nameFileIn.
	String nomeDaCercare = "";
	path = "";
	String temp;
	int flag = 0;
	int i = 0;
	nomeDaCercare = getTCF11().getText().trim().toUpperCase();
	// Default folder is the root up to its first separator. D, L and C documents use the whole
	// root, and V1 and V2 use its "controllati" subfolder.
	path = CurrentDirectory.getRoot().substring(0,CurrentDirectory.getRoot().indexOf(FS));

	if (tipoDocumento.startsWith("D")||tipoDocumento.startsWith("L")||tipoDocumento.startsWith("C"))
		path = CurrentDirectory.getRoot();
	else if (tipoDocumento.equals("V1")||tipoDocumento.equals("V2"))
		path = CurrentDirectory.getRoot()+"controllati";
	File cartella = new java.io.File(path);

	if (cartella.exists())
	{
		String[] myStringList= cartella.list();
		int dim=myStringList.length;
		if (dim!=0)
		{
			for (i=0; i<myStringList.length ; i++)
			{
				temp = myStringList[i].toUpperCase();
				if (temp.trim().startsWith(nomeDaCercare))
				{
					flag++;
				}
			}
		}
	}
	else 
		path =  CurrentDirectory.getRoot().substring(0,CurrentDirectory.getRoot().indexOf(FS));
	// The tax-code dialog is closed before the modal summary opens, so the two are never shown
	// together.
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
	// Exact String.equals against each element; an empty list gives false.
	for (int i=0;i < fileList.size();i++)
	{
		if (fileName.equals(fileList.elementAt(i)))
			return (true);
	}
	return (false);
} 

	/**
	 * Final checks before preparation, reached from run or from verificaFlagInternet. An error
	 * text starting with "E" aborts; "000" without classeOK asks whether to continue anyway; a "W"
	 * warning asks before overwriting. It then either opens the bank-data dialog or prepares the
	 * file.
	 */
	private void chiamaAutentica()
	{
		String esito = "";
		boolean prosegui = true;
		flagSaldoFinale = true;
		esito = Aut.controlli();
		// A result other than "000" closes the progress dialog here. Whether the flow stops is
		// decided further down by the result's first letter.
		if (!esito.trim().startsWith("000"))
		{
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		if (fileFirmato)
		{
			// For a signed input the signer's tax code must equal record A's code. The E30 text
			// replaces any earlier result and the extracted clear file is deleted.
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
			// A certificate whose authority name contains the given text is refused with E31, and
			// the clear file is deleted.
			if (CA_fileFirmato.indexOf("AGENZIA DELLE ENTRATE")>=0)
			{
				getDElaborazioneInCorso1().dispose();
				getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				esito = "E31 La preparazione del file e' stata interrotta.\n Errore: E - 31  Il file risulta firmato \ncon un certificato non abilitato";
				deleteFileInChiaro();
			}
		}	
			if (esito.trim().startsWith("E"))
			{
				getDialog1().dispose();
				getDErroreTesto1();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				// substring(3) drops the three-character code prefix such as "E30" before the text
				// is shown.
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
				// Reached when the record checks passed but neither the hash check nor a control
				// class confirmed the file. The warning is built on a fresh DAttenzioneContinua,
				// because the field is set to null first.
				if (esito.trim().equals("000") && !classeOK)
				{
					getDialog1().setVisible(false);		
					f_appl = "N";
					getDElaborazioneInCorso1().dispose();
					ivjDAttenzioneContinua1 = null;
					getDAttenzioneContinua1();
					centra(ivjDAttenzioneContinua1, 60, 30);
		
					getDAttenzioneContinua1().setTitle("Attenzione");
					// The second character of paramDocumento picks one of two wordings of the same
					// warning; "1" gets the shorter layout.
					if (!paramDocumento.substring(1, 2).equals("1"))
					{
						getDAttenzioneContinua1().setLabel11Text("   Attenzione! Il file selezionato non risulta conforme alle");
						getDAttenzioneContinua1().setLabel12Text("   specifiche tecniche. Se inviato, il file  sara' oggetto  di  ");
						getDAttenzioneContinua1().setLabel13Text("   successivi controlli che potrebbero comportare lo scarto dei");
						getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", Font.PLAIN, 14));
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
						getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", Font.PLAIN, 14));
						getDAttenzioneContinua1().setLabel13Text("   Se inviato, il file  sara' oggetto  di successivi controlli");
						getDAttenzioneContinua1().setLabel14Text("   che potrebbero comportare lo scarto dei documenti in esso");
						getDAttenzioneContinua1().setLabel15Text("   contenuti.");
						getDAttenzioneContinua1().setLabel16Text("  ");
						getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
						getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");											
					}
					getDAttenzioneContinua1().setSize(590,240); 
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
						prosegui = false;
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
			// controlliWarning runs only if the user did not stop. A result starting with "W"
			// carries the existing output name from index 4.
			if ( prosegui == true )
				esito2 = Aut.controlliWarning();
			// Avviso di sovrascrittura di un file gia' esistente
			if (esito2.trim().startsWith("W") && prosegui == true)
			{
				getDElaborazioneInCorso1().dispose();
				getDialog1().setVisible(false);		
				getDAttenzioneContinua1();
				centra(ivjDAttenzioneContinua1, 60, 30);
		
				getDAttenzioneContinua1().setTitle("Attenzione");
				getDAttenzioneContinua1().setLabel11Text("");
				getDAttenzioneContinua1().setLabel12Text("      Attenzione!    Esiste  già  un  file  con il nome :");
				getDAttenzioneContinua1().setLabel13Text("      "+VLN.controllaLunghezza(esito2.trim().substring(4),46) +".");
				getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", Font.BOLD, 14));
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
				// The bold font set for the name line is put back after the modal dialog closes,
				// because the same instance is reused for later warnings.
				getDAttenzioneContinua1().setFontLabel13(new java.awt.Font("dialog", Font.PLAIN, 14));				
				getButton11().setEnabled(true);
				getButton21().setEnabled(true);
				getBHelp1().setEnabled(true);
				if (getDAttenzioneContinua1().getRitorno() != 1)
				{
					prosegui = false;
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
			if ( prosegui == false )
			{
				getBHelp1().setEnabled(true);
				getButton11().setEnabled(true);
				getButton21().setEnabled(true);				
			}	
			else if (esito.trim().equals("000") || prosegui == true)
			{
				// Flag "1" from Aut means there is no final balance, so V documents skip the bank
				// data and go straight to preparation.
				if (Aut.getFlagSaldo().equals("1"))
					flagSaldoFinale = false;
				// V documents with a final balance, and every L document, need bank coordinates
				// first. Preparation then resumes from Dialog11's Avanti through selAvanti2.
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
					// XML files already carry PIN and hash in the service space built by
					// controllaHashXML, so they go straight to signing.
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
		
		// The code is re-read from nameFileIn, which also refreshes flagControllato from that
		// file.
		codiceFornitura = leggiPrimoRecord(nameFileIn);
		
		
		System.out.println("chiamaControllo - codiceFornitura:"+codiceFornitura);
		
		CercaClasse cc = new CercaClasse();
		String classe = cc.getClasse(codiceFornitura, "C");
		String nomeGestoreClasse = cc.getNomeGestoreClasse();
		LogError.getLogError().debug("Prepara file - chiamaControllo: classe <" + classe +	">");
 		LogError.getLogError().debug("Prepara file - chiamaControllo: nomeGestoreClasse <" + nomeGestoreClasse + ">");
		
 		System.out.println("Prepara file - chiamaControllo: classe <" + classe +	">");
 		System.out.println("Prepara file - chiamaControllo: nomeGestoreClasse <" + nomeGestoreClasse + ">");
 		
		// For example, code "ABC00" gives <root>prog/tempABC00.dgn.
		nomedgn = CurrentDirectory.getRoot()+"prog"+FS+"temp"+codiceFornitura+".dgn";
 		
		String[] argomenti =new String[2];
		argomenti[0] = fileDaAutenticare;
		argomenti[1] = nomedgn;
		
		// Any diagnostic left by an earlier run is removed so that only this run's output can be
		// shown.
		deleteFileTemp();
		
		errorInvoke = false;
		try{
			ClassRunner CRAutentica = new ClassRunner(loader,classe,"setAutentica");
			CRAutentica.setNumberOfArguments(1);
			CRAutentica.setNumArgConstructor(0);		
			CRAutentica.createInstance();
			
			Boolean flagAutentica = Boolean.TRUE;//cioe' la preparazione viene fatta dall'Autentica
			CRAutentica.addArgument(flagAutentica);
			CRAutentica.invokeMethod();	
		}catch (Throwable e)
		{
			LogError.getLogError().debug("Prepara file - chiamaControllo: la classe non e' stata trovata : il pacchetto di \ncontrollo non risulta installato");
			e.printStackTrace();
			getDElaborazioneInCorso1().dispose();
			getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return classeTrovata;		
		}
		
		try{
			// Each ClassRunner calls createInstance, so main, getPercentuale and getEsito run on
			// separate instances of the class.
			ClassRunner CRmain = new ClassRunner(loader,classe,"main");
	        CRmain.setNumberOfArguments(1);
			CRmain.setNumArgConstructor(0);
			CRmain.createInstance();
			CRmain.addArgument(argomenti);
			CRmain.invokeMethod();

			Integer percentuale = null;
			ClassRunner CRPerc = new ClassRunner(loader,classe,"getPercentuale");
	        CRPerc.setNumberOfArguments(0);
			CRPerc.setNumArgConstructor(0);
			CRPerc.createInstance();
			percentuale = (Integer)CRPerc.invokeMethod();
			
			Integer esito = null;
			ClassRunner CREsito = new ClassRunner(loader,classe,"getEsito");
			CREsito.setNumberOfArguments(0);
			CREsito.setNumArgConstructor(0);
			CREsito.createInstance();
			esito = (Integer)CREsito.invokeMethod();
			
			classeTrovata = true;
			esitoControllo = 1;
			LogError.getLogError().debug("Prepara file - chiamaControllo: esito del controllo <" + esito.intValue() + ">  percentuale <" +  percentuale.intValue() + ">");
			// Success needs both 100 percent and result 0. Then the diagnostic is deleted, f_appl
			// becomes "S" and the internet flag is checked with cleanup mode 2.
			if (percentuale.intValue() == 100 && esito.intValue() == 0 )
			{
				deleteFileTemp();
				LogError.getLogError().debug("Prepara file - chiamaControllo: controllo OK");
				f_appl = "S";
				// A refused internet flag sets fine, so run does not go on to chiamaAutentica.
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
				// showRiepilogo opens the modal result dialog, whose Visualizza, Continua and
				// Annulla buttons carry the flow on. fine stops run afterwards.
				showRiepilogo();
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
		// Shows the diagnostic in SeqEsito1. The result dialog, hidden by Visualizza, is disposed
		// if SeqEsito1 reports an error and shown again otherwise, so the user can still choose
		// Continua or Annulla.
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
	
	/**
	 * Called from the result dialog's Annulla after the diagnostic file has been deleted.
	 */
	private void chiusuraAlternativa()
	{
		// Per i documenti di tipo C chiudo la maschera dell'esito
		if (tipoDocumento.startsWith("C"))
		{
			getDControk11().dispose();
			fine=true;
		}
	}

  /**
   * Signs the working copy and writes the transmission file: header from impostaDati, signature by
   * GestoreFirma into nomeFileTemp, identifier from scriviHeaderNew. V documents get .fcf under
   * invio/f24, others .ccf under invio/unico, with capitalised folders on Linux. It returns 0 on
   * success. Other values mark where it stopped: 1111 unreadable XML, 1001 empty header, 3000 copy
   * failure, 1003 header write, 1004 keystore, 1005 signature, 1006 memory.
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
      codiceFornitura = leggiPrimoRecordXML(fileDaAutenticare);
    }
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
    System.out.println("cifra: dopo di if (fileXMLGestito)codiceFornitura" + codiceFornitura);
    // For these documents nameFileIn is restored from originale, so the output is named after the
    // user's file. For example, /dir/ABC.txt gives invio/unico/ABC.ccf.
    if (tipoDocumento.startsWith("L")
        || tipoDoc.startsWith("C")
        || tipoDoc.startsWith("IN")
        || tipoDoc.startsWith("X"))
    {
      nameFileIn = originale;
    }
    if (fileFirmato)
    {
      elaboraNomeFile(this.nomeFileFirmato);
    }
    else
    {
      elaboraNomeFile(this.nameFileIn);
    }
    f_uff = Aut.getFlagUff();
    fileOut = CurrentDirectory.getRoot() + "invio" + FS + dir + FS + this.nFile8 + app;
    System.out.println("viene chiamata la cifratura -------------");
    isGenerato = false;
    try
    {
      seq = 2;
      String datiHeader = impostaDati();
      if (datiHeader.trim().equals(""))
      {
        del(fileDaAutenticare);
        return 1001;
      }
      String fileIn = "";
      // A signed input is signed from its original signed file. It is copied into prog/tempAut,
      // the same path that held the working copy, and makeSign is told not to add a signature and
      // gets an empty password.
      if (fileFirmato)
      {
        del(fileDaAutenticare);
        fileIn = CurrentDirectory.getRoot() + "prog" + FS + "tempAut";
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
            getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
          getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
      nomeFileTemp = pathMacro + "fileappo";
      // Software signing uses a fixed keystore file under prog/certstore beneath the root.
      String keystore = CurrentDirectory.getRoot() + "prog" + FS + "certstore" + FS + "FisconlineFIRMA1024.ks";
      LogError.getLogError().debug("keystore:" + keystore);
      LogError.getLogError().debug("CurrentDirectory.getRoot():" + CurrentDirectory.getRoot());
      boolean firma = true;
      testoPassword = "<KEYSTORE_PASSWORD>";
      if (fileFirmato)
      {
        firma = false;
        testoPassword = "";
      }
      // The header line from impostaDati is handed to GF before makeSign, which writes the result
      // to nomeFileTemp.
      GF.setHeader(datiHeader);
      if (firmaSmartCard)
      {
        GF.makeSign(GC, testoPassword, fileIn, nomeFileTemp);
      }
      else
      {
        GF.makeSign(keystore, testoPassword, fileIn, nomeFileTemp, firma);
      }
      try
      {
        // The identifier is put in front only after makeSign returned. Working copy and clear file
        // are removed once the output exists.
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
          .setTesto("Attenzione!\n" + e.getMessaggio() + "\nErrore n. " + e.getErrornum());
      getDErroreTesto1().show();
      del(fileDaAutenticare);
      deleteFileInChiaro();
      return 1004;
    }
    catch (GestoreFirmaException e)
    {
      gauge.stop();
      getDErroreTesto1()
          .setTesto("Attenzione!\n" + e.getMessaggio() + "\nErrore n. " + e.getErrornum());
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
   * Closing this dialog disposes it; the handler for the same event in windowClosing then also
   * deletes the diagnostic file.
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

  /**
   * When the result dialog is activated, focus goes to its Visualizza button.
   */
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

  /**
   * Each wrapper like this routes one event to one action. Any Throwable goes to handleException,
   * whose body is empty, so the failure ends there without a message.
   */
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

  /**
   * Continua of the result dialog resumes the preparation through verificaFlagInternet.
   */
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

  /**
   * Restarts the whole flow, including the file dialog, after the main Annulla disposed this
   * dialog.
   */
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

  /**
   * Avanti of the bank-data dialog validates ABI, CAB, account and CIN.
   */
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

  /**
   * Avanti of Dialog11 starts preparation once the bank data were confirmed.
   */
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

  /**
   * Back from the summary to the tax-code dialog, which is modal and blocks until closed.
   */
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
   * Reads the first line and requires columns 1720 to 1785 (66 characters, substring(1720, 1786))
   * to be blank. A shorter line or an unreadable file lands in the catch and shows the same error.
   * A blank first line returns false with no message.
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
      RigaCheLegge = In.readLine();
      if (!RigaCheLegge.equals(""))
      {
        areaRiservata = RigaCheLegge.substring(1720, 1786);
        areaCorretta = true;
        if (!areaRiservata.trim().equals(""))
        {
          LogError.getLogError()
              .debug("Prepara file - controllaAreaRiservata: area riservata <" + areaRiservata + ">");
          areaCorretta = false;
          getDErrore1().cancellaRighe();
          getDErrore1().setRiga1("Errore nella lettura");
          getDErrore1().setRiga2("del file selezionato.");
          getDErrore1().setRiga3(nomeFile);
          getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
          getDErrore1().show();
        }
      }
      // The file is closed on the normal path, and the catch closes it too when it was opened.
      In.close();
    }
    catch (Throwable e)
    {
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
      System.out.println("nomeFile <" + nomeFile + ">");
      System.out.println("area riservata <" + areaRiservata + ">");
      e.printStackTrace();
      getDErrore1().cancellaRighe();
      getDErrore1().setRiga1("Errore nella lettura");
      getDErrore1().setRiga2("del file selezionato.");
      getDErrore1().setRiga3(nomeFile);
      getDErrore1().setRiga4("Errore: AREA RISERVATA ERRATA");
      getDErrore1().show();
    }
    LogError.getLogError()
        .debug("Prepara file - controllaAreaRiservata: fine esito " + areaCorretta);
    return areaCorretta;
  }

  /**
   * Refuses a chosen file that does not exist or has length 0, with a modal error each time.
   * showFD then reopens the file dialog.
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
   * The path argument is not read; the values come from the certificate GC found in show, trimmed
   * and upper-cased. The method returns true in every case.
   */
  private boolean controllaFileFirmato(String path)
  {
    CF_fileFirmato = "";
    CF_fileFirmato = this.GC.getCF().trim().toUpperCase();
    CA_fileFirmato = this.GC.getCA().trim().toUpperCase();
    return true;
  }

  // Internet: funzione che controlla il flag Internet
  private boolean controllaFlagInternet(int param)
  {
    // Asks Aut whether the file may be sent over the internet; "1" means it may not. It returns
    // true when sending is allowed. On refusal it shows E-27 and deletes the working copy. XML
    // files use the boolean overload.
    String flagInternet = "";
    boolean esito = false;
    if (!fileXMLGestito)
    {
      flagInternet = Aut.controlloFlagInternet();
    }
    else
    {
      flagInternet = Aut.controlloFlagInternet(true);
    }
    System.out.println("flafinternet: " + flagInternet);
    if (flagInternet.trim().equals("1"))
    {
      // param selects the cleanup before the error. 1 re-enables the two buttons and closes
      // Dialog1. 2 closes the progress dialog and resets its cursor to the default. Any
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
        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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

	/** Metodo CONTROLLA HASH XML */
	private boolean controllaHashXML() {

		// Checks and rebuilds an XML file's service space. A stored hash is read only if the space
		// has the expected length; otherwise the class constant stands in for it. The computed
		// hash sets HashFlag "1" on a match and a blank otherwise. intestazioneST then gets that
		// hash, the application version, the old flags, the form's PIN and a 40-character code.
		// The local hashFile40 shadows the field, so this code goes only into intestazioneST. A
		// hash mismatch still returns true.
		String sst = "";
		
		
		String hashFileIn = "";

		String hashFileInCalcolato = "";

		String hashFile40 = "";

		LogError.getLogError().debug("Autentica - controllaHashXML: inizio ");
		System.out.println("Autentica - controllaHashXML: inizio ");

		boolean continua = true;

		intestazioneST = "";

		// Starting value compared with the computed hash when the stored one cannot be read.
		hashFileIn = GestioneSpazioServizioTelematicoXML.HASHCODE;

		hashFileInCalcolato = "";

		hashFlag = false;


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
			hashFileInCalcolato = hashXML.computeHash();
			// finalize is called explicitly here to let the manager complete its work on the file
			// before the service space is built.
			hashXML.finalize();

			System.out.println("hashFileIn         <" + hashFileIn + ">");
			System.out.println("hashFile Calcolo 1 <" + hashFileInCalcolato + ">");

			String HashFlag = "1";
			if (!hashFileInCalcolato.equals(hashFileIn)) {
				System.out.println("hash diverso");
				HashFlag = " ";

			}

			LogError.getLogError().debug(
					"Autentica - controllaHashXML: versione Entratel  <"
							+ VersioneApplicazione.getVersioneData() + ">");
			System.out.println("pppppppppppppppp HashFlag hash : " + HashFlag);
            
		      // Recupero spazio Servizio Telematico indipendentemente dalla versione del file
	     	GestioneSpazioServizioTelematicoXML GSST = new GestioneSpazioServizioTelematicoXML();
	    	GestioneSpazioServizioTelematicoXML TMP_GSST = new GestioneSpazioServizioTelematicoXML(sst);
	    	// il flag di controllo del file XML, che selAvanti richiede a "1"
	    	flagControllato = TMP_GSST.getFLAG_CONTROLLO_N();
	    	
	    	GSST.setDATA_MODULO_CONTROLLO_N("        ");
	    	GSST.setDATA_MODULO_CONTROLLO_N(TMP_GSST.getDATA_MODULO_CONTROLLO_N());
	    	GSST.setVERSIONE_MODULO_CONTROLLO_N(TMP_GSST.getVERSIONE_MODULO_CONTROLLO_N());
	    	
			HashCodeRipemd HCR = new HashCodeRipemd(fileDaAutenticare);
			// Calcolo hash
			hashFile40 = HCR.computeHashXML(codiceFornitura);
	    	// A code that is blank or not exactly 40 characters stops the flow, removing the
	    	// working copy and returning false.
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
		    GSST.setHASHCODE_N(hashFileInCalcolato);
		    GSST.setCODICE_APPLICAZIONE_N(VersioneApplicazione.getVersioneData());
	    	GSST.setFLAG_COMPILAZIONE_N(TMP_GSST.getFLAG_COMPILAZIONE_N());
	    	GSST.setFLAG_CONTROLLO_N(TMP_GSST.getFLAG_CONTROLLO_N());
	    	GSST.setPINCODE_N(getTPin().getText());
	    	GSST.setHASH_AUTENTICA_N(hashFile40);
	        intestazioneST = GSST.toString();

	        hashXML = null;

		} catch (Throwable e) {
			e.printStackTrace();
			del(fileDaAutenticare);
			LogError.getLogError().debug(
					"Autentica - controllaHashXML: Throwable");

			continua = false;

			// Any Throwable deletes the working copy, closes this dialog and returns false.
			dispose();

		}

		return continua;

	}

	/** Metodo CONTROLLA LUNGHEZZA */
	private boolean controllaLunghezza(long lunghezza, String file) {
		// Stores the file length in lungFileCifrato and returns false only when it exceeds the
		// given limit. A missing file has length 0 and passes.
		File fileDaFirmare = new File(file);

		lungFileCifrato = fileDaFirmare.length();

		if (lungFileCifrato > lunghezza) {
			return false;
		}

		return true;

	}

	/**
	 * Validates the first screen. The PIN must be 10 characters, not all zeros, parse as a long
	 * and pass ControllaPin, and a document type must be chosen. It then derives tipoDocumento and
	 * paramDocumento, rebuilds the tax-code panel with one or two fields and the wording for that
	 * type, hides this dialog and opens the tax-code dialog.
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
	    				
	    		    	Aut.setPersonaFisica(CF_personaFisica);

	    				int i = getChoice1().getSelectedIndex();

	    				// Choice index i maps to listaDoc element i-1 because item 0 is the
	    				// placeholder. Characters 0-1 of the line give tipoDocumento and
	    				// characters 3-14, trimmed, give paramDocumento.
	    				tipoDocumento = (String)listaDoc.elementAt(i-1);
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

						// Two-field layout: the contributor and, optionally, whoever signs or pays
						// on their behalf. DC uses it only when the fifth PIN character is "0",
						// for example in a PIN whose substring(4,5) is "0".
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

						// RF has one field when the fifth PIN character is not "0", and two fields
						// otherwise.
						if (tipoDocumento.equals("RF")) {
							rimuoviPannelli();
							getLCF2a1().setText("");
							getLCF21().setText("");
							getLCF12().setText("");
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
						
						// The blocks below run in order and each rebuilds the panel, so when a
						// type matches several of them the last one's layout and texts are what
						// the user sees. N1, for instance, ends with the wording of the later
						// contributor block.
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
							// Supplier-style wording: CI asks for a VAT number, and the OCS, RSO
							// and NDA codes ask for the contributor's code.
							if (tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C") || tipoDocumento.equals("IN") || tipoDocumento.equals("F1") || tipoDocumento.startsWith("N1")) {
								if (tipoDocumento.equals("CI")) {
									getLCF21().setText("Indicare  la  PARTITA IVA  del  fornitore.");
								}
								else {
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
						// This dialog is hidden and the modal tax-code dialog opened. Its Avanti
						// runs controlloDatiInput2 while this call is still blocked in show.
						this.setVisible(false);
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
	   
    /**
     * Validates the codes typed in the tax-code dialog. The first is required and must have 16
     * characters (checked by U1CheckDigit) or 11 (checked by CkPartitaIva). CI accepts only 11
     * characters, and OCS, RSO and NDA only 16. The optional second code follows the same length
     * rules and must differ from the first. Then cercaFile moves on to the summary.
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
    	// Lengths other than 16 or 11 are refused before any digit check.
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
	    		if (tipoDocumento.equals("CI")) {
	    			getDErrore1().setTitle("Errore");
	    			ivjDErrore1.cancellaRighe();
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
	    		// An 11-character first code is refused outright for these three codes, since they
	    		// are meant for individuals.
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
				// With a "0" fifth PIN character only the check digit of the second code is
				// verified; otherwise the full correctness check runs.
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
		// An empty second code can never equal the first, because the first was required above.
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
	   	
	   	cercaFile();
		LogError.getLogError().debug("Prepara file - controlloDatiInput2: fine");
    }
	
	/**
	 * Validates the bank coordinates in nested order: ABI of 5 digits and not "00000", CAB the
	 * same, an account of allowed characters that is not numerically zero, and a one-letter CIN.
	 * Check_Cin then decides whether to show the confirmation.
	 */
	private void controlloDatiVersamenti() {
		LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: inizio");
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

				// An all-digit account such as "000" parses to 0 and is refused; accounts with
				// letters skip this test.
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
				
				// preparaStringa joins ABI, CAB, the account padded to 12 characters and the CIN.
				// For example, "01234", "05678", "abc", "x" gives "0123405678ABC" + 9 blanks +
				// "X", 23 characters.
				String datiBancari = preparaStringa();	
				boolean prosegui = true;
				cinForzato = 0;
				try {
					String esitoCin = "";
					Check_Cin CIN = new Check_Cin();
					esitoCin = CIN.isCorrect(datiBancari);
					// first character of the result: "0" valid, "2" CIN mismatch the user may override, anything else blocking
					if (esitoCin.substring(0,1).trim().equals("0") == false 
						&& esitoCin.substring(0,1).trim().equals("2") == false) {
						getDErroreTesto1();
						prosegui = false;
						centra(ivjDErroreTesto1, 120, 30);
						getDErroreTesto1().setTipoErrore(0);
						getDErroreTesto1().setTesto( "\n" + esitoCin.substring(1).trim());
						getDErroreTesto1().setTitle("Errore");
						ivjDErroreTesto1.show();
						
						return;
					}
					if (esitoCin.substring(0,1).trim().equals("2")) {
						LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: Il codice CIN è errato");
						prosegui = false;
						getDialog2().setVisible(false);
						getDAttenzioneContinua1().setTitle(getTitle());
						getDAttenzioneContinua1().setFontLabel13(new Font("dialog", Font.PLAIN, 14));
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
						// The size set for this warning is narrowed again after the modal dialog
						// returns, because the instance is reused.
						getDAttenzioneContinua1().setSize(470,240);
						// Return code 1 forces the CIN and goes on. Code 3 closes this dialog.
						// Code 2 goes back to Dialog2. Any code other than 1 leaves prosegui false, so
						// showMessaggioVers is skipped.
						if (getDAttenzioneContinua1().getRitorno() == 1) {
							cinForzato = 2;
							LogError.getLogError().debug("Prepara file - controlloDatiVersamenti: Il codice CIN è stato forzato");
							prosegui = true;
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
				// prosegui is true only when the result started with "0" or when the user forced a
				// mismatch.
				if (prosegui) {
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
	
	
	
	/**
	 * Appends one "@"-separated record to the flogaut log through CreaLog and builds testoDettagli
	 * for the final dialog. Sizes go through aggiustaImporti, so 1234567 bytes reads "1.234.567
	 * bytes". Locals named like fields hold values read from Aut. It returns false only when
	 * writing the log throws IOException.
	 */
	private boolean creaLogAutentica()	{
				
		try {
			String record = "";
			String dataIn = "";
			String dataOut = "";
			String modelloAnno = "";
			long lung = 0;
			long lungFileCifrato = 0;
			String lunghezza = "";
			String lunghezza1 = "";
			String dicit = "";
			String lenFC = "";

			String nomeFileOut = Aut.getNomeFileAutenticato().trim();
			String codFiscFile = Aut.getCF_recA().trim();
			String codFiscContr = Aut.getCF_recB().trim();
			String versioneControllo = Aut.getVersioneControllo().trim();
			String dataVersioneControllo = Aut.getDataVersioneControllo().trim();

			// Non-numeric version or date strings are blanked, so the version line below is left
			// out.
			if (!isNumeric(versioneControllo))
				versioneControllo = "";
			if (!isNumeric(dataVersioneControllo))
				dataVersioneControllo = "";

			dataIn = impostaData(nameFileIn);
			dataOut = impostaData(nomeFileOut);

			File f = new File(nameFileIn);
			lung = f.length();
			lenFC = aggiustaImporti(String.valueOf(lung));
			lunghezza = lenFC.trim() + " bytes";

			File f1 = new File(nomeFileOut);
			lungFileCifrato = f1.length();
			lenFC = aggiustaImporti(String.valueOf(lungFileCifrato));
			lunghezza1 = lenFC.trim() + " bytes";

			String codforn = codiceFornitura;
			dicit = leggiProfile2();
			modelloAnno = "\"" + dicit + "\"";
			
			String versFi = VersioneApplicazione.getVersioneData();
			
			record = nameFileIn + "@" + dataIn + "@" + lunghezza + "@" + codforn + "@" + codFiscContr + "@" + codFiscFile + "@" + header + "@" + nomeFileOut + "@" + dataOut + "@" + lunghezza1 + "@" + hashFile40 + "@" + versioneControllo + "@" + dataVersioneControllo + "@" + versFi + "@";

			CreaLog CL = new CreaLog("flogaut");
			CL.scriviFileLog(record);

			String riga1 = "\n In data " + dataOut + " e' stato selezionato il file:\n";
			String riga2 = "\n              " + nameFileIn + "\n";
			String riga3 = " \n del " + dataIn + ", di dimensione " + lunghezza + ", contenente documenti\n";
			String riga4 = " di tipo " + modelloAnno + ".\n\n";
			String riga5 = " Il codice fiscale di chi ha apposto il codice di riscontro e': " + codFiscFile + ".\n";
			String riga6 = "\n";
			// The contributor line is written only for a non-empty record B code and codes not
			// starting with "LOC".
			if (!codFiscContr.trim().equals("") && !codforn.startsWith("LOC"))
				riga6 = " Il codice fiscale del contribuente e': " + codFiscContr + ".\n";

			String riga7 = "\n E' stato creato il corrispondente file: \n";
			String riga8 = "\n              " + nomeFileOut + "\n";
			String riga9 = "\n di dimensione " + lunghezza1 + ".\n\n";
			String riga10 = "";
			String riga10b = "";
			String riga11 = "";
			String riga12 = "";

			String tratt = "\n -------\n";
			if (!versioneControllo.equals("") && !dataVersioneControllo.equals("")) { 
				// Digits 0-2, 2-4 and the rest form a dotted version, and Integer.parseInt drops
				// leading zeros: "010203" gives "1.2.3". At least four digits are needed. The date
				// is cut the same way: "12345678" gives "12/34/5678". Without a date the line is
				// left out.
				riga10 = " Il file e' stato controllato con la versione " + Integer.parseInt(versioneControllo.substring(0, 2)) + "." + Integer.parseInt(versioneControllo.substring(2, 4)) + "." + Integer.parseInt(versioneControllo.substring(4)) + " del " + dataVersioneControllo.substring(0, 2) + "/" + dataVersioneControllo.substring(2, 4) + "/" + dataVersioneControllo.substring(4) + ".\n";
			}
			// Characters 2-3, 4-5 and 6-7 of the application version become a dotted number, with
			// leading zeros dropped, and 8-9, 10-11 and the rest become day, month and year. For
			// example, "AB010203112233" gives "1.2.3" and "11/22/33".
			if (!versFi.equals("")) { 
				riga10b = " Il file e' stato predisposto con l'applicazione \"File Internet\"  versione " + Integer.parseInt(versFi.substring(2, 4)) + "." + Integer.parseInt(versFi.substring(4, 6)) + "." + Integer.parseInt(versFi.substring(6, 8)) + "\n del " + versFi.substring(8, 10) + "/" + versFi.substring(10, 12) + "/" + versFi.substring(12) + ".\n";
			}
			riga11 = "\n Codice di riscontro del documento: " + hashFile40 + ".\n";			
			riga12 = "\n Tipo file: " + codiceFornitura + ".";

			testoDettagli = riga1 + riga2 + riga3 + riga4 + riga5 + riga6 + riga10 + tratt + riga7 + riga8 + riga9 + riga10b + tratt + riga11 + riga12;

			return true;

		} catch (IOException e) {	
			e.printStackTrace();
			System.out.println("E' stata lanciata un IOException");
			System.out.println(e.toString());
			return false;
		}

	}
	
	/**
	 * Builds record A for XML files: "A", 14 blanks, the code padded to 5, the supplier type
	 * padded to 2, the supplier tax code, blanks up to column 1697, intestazioneST padded to 200
	 * characters and a closing "A". With a 16-character tax code the fixed part is 38 long, so
	 * 1659 blanks follow, for 1898 characters in all.
	 */
	private String creaRecord_A() {
		String recordA_dcm = "";
		String fill0 = "              ";

		// The type and the code must be at most 2 and 5 characters long, or the substring length
		// goes negative.
		tipoFornitore = tipoFornitore + fill0.substring(0,  2-tipoFornitore.length());
		codiceFornitura = codiceFornitura + fill0.substring(0,  5-codiceFornitura.length());

		recordA_dcm= "A" + fill0 + codiceFornitura + tipoFornitore + codFiscFile;
		
		String fill2 = calcolaFiller (1697, recordA_dcm.length());
		String fill1 = calcolaFiller (200, intestazioneST.length());
	    
		System.out.println("len fill1    <" + fill1.length() + ">");
		System.out.println("len fill2    <" + fill2.length() + ">");

		
		recordA_dcm = recordA_dcm + fill2 + intestazioneST + fill1 + "A";
		
		return recordA_dcm;
		
	}

	/**
	 * Returns true when the file is absent, otherwise the result of File.delete.
	 */
	private boolean del(String fileName) {
		File file = new File(fileName);
		if (file.exists())
			return file.delete();
		else
			return true;
	}

	/**
	 * Removes the clear copy extracted from a signed input; any error is only printed.
	 */
	public void deleteFileInChiaro() {
		File f = new File(fileInChiaro);
		try {
		    if (f.exists())
		    	f.delete();
		} catch (Throwable e) {
		    e.printStackTrace();
		}

		
	}
		
	
	/**
	 * Deletes the diagnostic file and, for D documents, the file with the same name and extension
	 * .wri. For example, tempABC00.dgn also removes tempABC00.wri.
	 */
	public void deleteFileTemp() {

		File f = new File(nomedgn);
		try {
		    if (f.exists())
		    	f.delete();
		} catch (Throwable e) {
		    e.printStackTrace();
		}

		if (tipoDoc.startsWith("D")) {			
			File g = new File(nomedgn.substring(0, nomedgn.length() - 4) + ".wri");			
			if (g.exists()) 
				g.delete();
		}
				
	}
	
	/**
	 * Removes the working copy named by fileDaAutenticare; the abort paths call it so no stamped
	 * copy is left behind.
	 */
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

	/**
	 * Splits the file name into base and extension after removing the path and any ".p7m". For
	 * example, /dir/ABC.txt.p7m gives nFile8 "ABC" and est4 ".txt", and a name without a dot gives
	 * an empty est4.
	 */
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
	 * Visualizza button of the result dialog. It hides that dialog and opens the diagnostic.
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

	/**
	 * Continua button of the result dialog. showRiepilogo hides it whenever continuing is not
	 * allowed.
	 */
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
				ivjBHelp.setFont(new Font("dialog", Font.PLAIN, 20));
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
				ivjBHelp1.setFont(new Font("dialog", Font.PLAIN, 20));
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
				ivjBHelp11.setFont(new Font("dialog", Font.PLAIN, 20));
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
				ivjBHelp111.setFont(new Font("dialog", Font.PLAIN, 20));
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
				ivjBHelp2.setFont(new Font("dialog", Font.PLAIN, 20));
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
				ivjBHelp3.setFont(new Font("dialog", Font.PLAIN, 20));
				ivjBHelp3.setLabel("?");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBHelp3;
	}

	/**
	 * Avanti of the first screen; it runs controlloDatiInput.
	 */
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

	/**
	 * Avanti of Dialog1; it runs selAvanti1. chiamaAutentica and selAvanti disable and re-enable
	 * it around the checks.
	 */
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

		// Reads the second line of nameFileIn. It returns columns 1-16 trimmed when the line
		// starts with "B", "" when it does not, or a message starting with E11, E12 or E13 when
		// opening, reading or closing fails.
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
				// On macOS the list gets a grey background instead of white.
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
		
		// Reads the code from columns 15-20 of the first line. It also takes flagControllato from
		// the positions GLA gives, except for LOCA0 and LOCB0. Any failure shows an error and
		// returns "-1111". A blank first line returns "".
		codiceFornitura = "";
		String RigaCheLegge = "";
		RandomAccessFile In = null; 
		
		try {
			In = new RandomAccessFile(nomeFile, "r");
			RigaCheLegge = In.readLine();
			// controllo che la prima riga non sia vuota
			if (!RigaCheLegge.equals("")) {
				codiceFornitura = RigaCheLegge.substring(15, 20);
				
				// posizioni del flag di controllo per il codice fornitura
				int startIndex = GLA.getStart(codiceFornitura, GestoreListaAutentica.FLAG_CONTROLLATO);
				int endIndex = GLA.getEnd(codiceFornitura, GestoreListaAutentica.FLAG_CONTROLLATO);
				
				if (startIndex != -1  && endIndex != -1 && 
					!codiceFornitura.equals("LOCA0") &&
					!codiceFornitura.equals("LOCB0")) {					 
					flagControllato = RigaCheLegge.substring(startIndex, endIndex);
				}
			}
			
			In.close();
		}
		catch (Throwable e) {
			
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
			
			codiceFornitura = "-1111";
		}		
		
		return codiceFornitura;
	}



	/**
	 * Reads the code from the XML header for handled XML files, and from columns 15-20 of the
	 * first line otherwise, updating verificaXML along the way. It returns true only when GLA
	 * knows the code. An unknown code and a read failure both show "CODFORN ERRATO".
	 */
	private boolean getCodFornituraFinale(String nomeFile) {
		  
			boolean verificaXML_absolute = false;
			codiceFornitura="";
			String RigaCheLegge = "";
			boolean codFornCorretto = false;
			RandomAccessFile In=null;
				try{
				  
					
					XMLfile = new ReadXMLFileSAX(nomeFile);
					
					verificaXML=XMLfile.isXML();
					System.out.println("getCodFornituraFinale - verificaXML : "+verificaXML);
							
					if( verificaXML && fileXMLGestito ) {
							verificaXML_absolute=XMLfile.absoluteXML();
							if(verificaXML_absolute) {
							codiceFornitura=leggiPrimoRecordXML(nomeFile);
							}
					}else{
					  In = new RandomAccessFile(nomeFile,"r");
					  RigaCheLegge= In.readLine();
					  // il codice fornitura occupa le colonne 15-20 del primo record
					  if (!RigaCheLegge.equals("")) {
						codiceFornitura=RigaCheLegge.substring(15,20);
					  }
					  In.close();
				  }
				  if (!GLA.getCodiceFornitura(codiceFornitura)) {
						codFornCorretto = false;
						getDErrore1().cancellaRighe();
						getDErrore1().setRiga1("Errore nella lettura");
						getDErrore1().setRiga2("del file selezionato.");
						getDErrore1().setRiga3(nomeFile);
						getDErrore1().setRiga4("Errore: CODFORN ERRATO");
						getDErrore1().show();
				  }
				  else codFornCorretto = true;
				}catch (Throwable e)
				{
					codFornCorretto = false;
					try {
						if (In != null)
							In.close();
					} catch (IOException e1) {
					}
					System.out.println("nomeFile <"+nomeFile+">");
					System.out.println("codiceFornitura <"+codiceFornitura+">");
					e.printStackTrace();
					getDErrore1().cancellaRighe();
					getDErrore1().setRiga1("Errore nella lettura");
					getDErrore1().setRiga2("del file selezionato.");
					getDErrore1().setRiga3(nomeFile);
					getDErrore1().setRiga4("Errore: CODFORN ERRATO");
					getDErrore1().show();
				}
				return codFornCorretto;
		
	}



	/**
	 * Called from show to find the code. A well-formed XML file is read through its header; an
	 * empty header code, or XML that is not absolute, falls back to the fixed-record reading. That
	 * reading takes columns 15-20 of the first line. Any failure shows a read error and returns
	 * "".
	 */
	public String getCodFornituraXML() {
		boolean verificaXML_absolute = false;
		RandomAccessFile In = null;
		String RigaCheLegge = "";
			try {
					System.out.println("inizio getCodFornitura ");
					System.out.println("inizio nomeFile: " + nameFileIn);
						XMLfile = new ReadXMLFileSAX(nameFileIn);
						
						verificaXML = XMLfile.isXML();
						codiceFornitura="";
						if (verificaXML) {
							verificaXML_absolute = XMLfile.absoluteXML();
							System.out.println("verificaXML_absolute : "+verificaXML_absolute);
							if (verificaXML_absolute) {
								codiceFornitura=leggiPrimoRecordXML(getPathFileIn());
								codiceFornitura=leggiPrimoRecordXML(nameFileIn);
								System.out.println("leggiPrimoRecordXML(nameFileIn): "+codiceFornitura);
								if(codiceFornitura.trim().equals("")) {
									fileXMLGestito=false;
									verificaXML=false;
									verificaXML_absolute=false;
									System.out.println("leggiPrimoRecordXML(nameFileIn) STO QUI: "+codiceFornitura);
								}
							}else {
									fileXMLGestito=false;
									verificaXML=false;
									codiceFornitura = "";
							}
						}
					if (!verificaXML && !fileXMLGestito && !verificaXML_absolute) {
						In = new RandomAccessFile(nameFileIn, "r");
						RigaCheLegge = In.readLine();
						if (!RigaCheLegge.equals("")) {
							codiceFornitura = RigaCheLegge.substring(15, 20);
							LogError.getLogError().debug(
									"Codice fornitura: " + codiceFornitura);
							System.out.println("Codice fornitura: "
									+ codiceFornitura);
						}
						In.close();
					}
			} catch (Throwable e) {
				LogError.getLogError().debug("Exception Throwable");
				e.printStackTrace();
				try {
					if (In != null)
						In.close();
				} catch (IOException e1) {
				}
				getDErrore1().cancellaRighe();
				getDErrore1().setRiga2(
						"Errore   nella   lettura");
				getDErrore1().setRiga3(
						"       del file.");
				getDErrore1().show();
				codiceFornitura = "";
			}
		return codiceFornitura;
	}
	

	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(getContentsPaneGridLayout());
				// The 13-row grid holds LM0 to LM11, which showMessaggio fills to describe the
				// chosen file in Dialog1.
				getContentsPane().add(getLM0(), getLM0().getName());
				getContentsPane().add(getLM01(), getLM01().getName());
				getContentsPane().add(getLM1(), getLM1().getName());
				getContentsPane().add(getLM2(), getLM2().getName());
				getContentsPane().add(getLM3(), getLM3().getName());
				getContentsPane().add(getLM4(), getLM4().getName());
				getContentsPane().add(getLM5(), getLM5().getName());
				getContentsPane().add(getLM6(), getLM6().getName());
				getContentsPane().add(getLM7(), getLM7().getName());
				getContentsPane().add(getLM8(), getLM8().getName());
				getContentsPane().add(getLM9(), getLM9().getName());
				getContentsPane().add(getLM10(), getLM10().getName());
				getContentsPane().add(getLM11(), getLM11().getName());

				getContentsPane().setBackground(Color.lightGray);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}



	private Panel getContentsPane1() {
		if (ivjContentsPane1 == null) {
			try {
				ivjContentsPane1 = new java.awt.Panel();
				ivjContentsPane1.setName("ContentsPane1");
				ivjContentsPane1.setLayout(getContentsPane1GridLayout());
				// Dialog11 content: title rows, the balances with the confirmation line, then the
				// bank coordinates written by showMessaggioVers.
				getContentsPane1().add(getPanel25(), getPanel25().getName());
				getContentsPane1().add(getPanel26(), getPanel26().getName());
				getContentsPane1().add(getPanel27(), getPanel27().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}



	private GridLayout getContentsPane1GridLayout() {
		GridLayout ivjContentsPane1GridLayout = null;
		try {
			ivjContentsPane1GridLayout = new java.awt.GridLayout(3,1);

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjContentsPane1GridLayout;
	}



	private GridLayout getContentsPaneGridLayout() {
		GridLayout ivjContentsPaneGridLayout = null;
		try {
			ivjContentsPaneGridLayout = new java.awt.GridLayout(13, 1);


		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjContentsPaneGridLayout;
	}



	private DAttenzioneContinua getDAttenzioneContinua1() {
		if (ivjDAttenzioneContinua1 == null) {
			try {
				ivjDAttenzioneContinua1 = new DAttenzioneContinua(new Frame());
				ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
					// The instance built on a fresh Frame is replaced by one owned by the parent
					// frame. The getter calls below find the field already set and return this
					// instance instead of recursing.
					ivjDAttenzioneContinua1 = new DAttenzioneContinua((Frame)this.getParent());
					ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
				ivjDAttenzioneContinua1.setModal(true);
                getDAttenzioneContinua1().setSize(590,240);
                if (CostantiGlobali.SistemaOp.equals("AIX") && System
			     .getProperty("os.name").regionMatches(true,0,"linux",0,5)) 
                    getDAttenzioneContinua1().setSize(620,240);
                centra(ivjDAttenzioneContinua1,65,10);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDAttenzioneContinua1;
	}



	private Dialog getDControk11() {
		if (ivjDControk11 == null) {
			try {
				ivjDControk11 = new Dialog(new Frame());
				ivjDControk11.setName("DControk11");
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setBounds(906, 615, 497, 327);
				ivjDControk11.setTitle("Prepara file");
				getDControk11().add(getPanel411(), "South");
				getDControk11().add(getPanel9(), "North");
				getDControk11().add(getPanel15(), "Center");
				// The second dialog, owned by the parent frame, replaces the first. An AWT
				// component belongs to one container, so adding the panels again moves them out of
				// the first dialog.
				ivjDControk11 = new Dialog((Frame)this.getParent());
				ivjDControk11.setName("DControk11");
				ivjDControk11.setLayout(new java.awt.BorderLayout());
				ivjDControk11.setBackground(java.awt.Color.lightGray);
				ivjDControk11.setBounds(614, 586, 497, 327);
				if (CostantiGlobali.SistemaOp.equals("AIX") && System
									     .getProperty("os.name").regionMatches(true,0,"linux",0,5)) 
					ivjDControk11.setBounds(614, 586, 520, 350);
				ivjDControk11.setTitle(getTitle());
				getDControk11().add(getPanel411(), "South");
				getDControk11().add(getPanel9(), "North");
				getDControk11().add(getPanel15(), "Center");
				ivjDControk11.setModal(true);
				centra(ivjDControk11,60,20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}

		}
		return ivjDControk11;
	}



	private DElaborazioneInCorso getDElaborazioneInCorso1() {
		if (ivjDElaborazioneInCorso1 == null) {
			try {
				ivjDElaborazioneInCorso1 = new DElaborazioneInCorso(new Frame());
				ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
				// On Windows the progress dialog is owned by the parent frame, elsewhere by a
				// fresh Frame. selAvanti clears the field after each use, so a new one is built
				// next time.
				if (System.getProperty("os.name").regionMatches(true, 0,"win", 0, 3)) {
					ivjDElaborazioneInCorso1 = new DElaborazioneInCorso(
							(Frame) getParent());
					ivjDElaborazioneInCorso1.setName("DElaborazioneInCorso1");
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDElaborazioneInCorso1;
	}



	private DErrore getDErrore1()
	{
		if (ivjDErrore1 == null)
		{
			try
			{
				ivjDErrore1 = new DErrore(new Frame());
				ivjDErrore1.setName("DErrore1");
				ivjDErrore1.setModal(true);
			
				// Same ownership rule as the progress dialog. Both instances are modal, so show
				// blocks until the error is closed.
				if (System.getProperty("os.name").regionMatches(true, 0,"win", 0, 3)) {
						ivjDErrore1 = new DErrore((Frame) this.getParent());
						ivjDErrore1.setName("DErrore1");
					}
					ivjDErrore1.setModal(true);
			}
			catch(Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjDErrore1;
	}



	private DErrore getDErrore51() {
		if (ivjDErrore51 == null) {
			try {
				ivjDErrore51 = new DErrore(new Frame());
				ivjDErrore51.setName("DErrore51");
				ivjDErrore51.setModal(true);
			
				if (System.getProperty("os.name").regionMatches(true, 0,"win", 0, 3)) {
						ivjDErrore51 = new DErrore((Frame) this.getParent());
						ivjDErrore51.setName("DErrore51");
					}
					ivjDErrore51.setModal(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErrore51;
	}



	private DErroreTesto getDErroreTesto1() {
		if (ivjDErroreTesto1 == null) {
			try {
				ivjDErroreTesto1 = new DErroreTesto(new Frame());
				ivjDErroreTesto1.setName("DErroreTesto1");
				if (System.getProperty("os.name").regionMatches(true, 0,"win", 0, 3)) {
					ivjDErroreTesto1 = new DErroreTesto((Frame) this.getParent());
					ivjDErroreTesto1.setName("DErroreTesto1");
				}
				ivjDErroreTesto1.setModal(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDErroreTesto1;
	}



	private talvalix.V9TJU000.utility.DFileGiganti getDFileGiganti1() {
		if (ivjDFileGiganti1 == null) {
			try {
				ivjDFileGiganti1 = new talvalix.V9TJU000.utility.DFileGiganti(new Frame());
				ivjDFileGiganti1.setName("DFileGiganti1");
				// The instance on a fresh Frame is dropped and rebuilt on the parent frame;
				// showVersamenti displays the diagnostic in it.
				ivjDFileGiganti1=null;
				ivjDFileGiganti1 = new talvalix.V9TJU000.utility.DFileGiganti((Frame)this.getParent());
				ivjDFileGiganti1.setName("DFileGiganti1");
				ivjDFileGiganti1.setModal(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDFileGiganti1;
	}



	private Dialog getDialog1() {
		if (ivjDialog1 == null) {
			try {
				ivjDialog1 = new java.awt.Dialog(new Frame());
				ivjDialog1.setName("Dialog1");
				ivjDialog1.setLayout(new java.awt.BorderLayout());
				ivjDialog1.setBackground(java.awt.Color.lightGray);
				ivjDialog1.setBounds(47, 1310, 530, 301);
				ivjDialog1.setModal(true);
				ivjDialog1.setTitle("Prepara file");

				getDialog1().add(getContentsPane(), "Center");
				getDialog1().add(getPanel21(), "South");

				// Rebuilt on the parent frame like DControk11. The content and button panels move
				// to this dialog, and centra then shrinks and centres it.
				ivjDialog1 = new java.awt.Dialog((Frame)this.getParent());
				ivjDialog1.setName("Dialog1");
				ivjDialog1.setLayout(new java.awt.BorderLayout());
				ivjDialog1.setBackground(java.awt.Color.lightGray);
				ivjDialog1.setBounds(-39,739,580,301);
				ivjDialog1.setModal(true);
				ivjDialog1.setTitle(getTitle());
				getDialog1().add(getContentsPane(), "Center");
				getDialog1().add(getPanel21(), "South");
				ivjDialog1.setModal(true);
				centra(ivjDialog1,70,10);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog1;
	}



	private Dialog getDialog11() {
		if (ivjDialog11 == null) {
			try {
				ivjDialog11 = new Dialog(new Frame());
				ivjDialog11.setName("Dialog11");
				ivjDialog11.setLayout(new BorderLayout());
				ivjDialog11.setBackground(Color.lightGray);
				ivjDialog11.setBounds(1438, 729, 581, 445);
				ivjDialog11.setModal(true);
				ivjDialog11.setTitle("Prepara file");

				getDialog11().add(getContentsPane1(), BorderLayout.CENTER);
				getDialog11().add(getPanel211(), BorderLayout.SOUTH);
				// Same rebuild; Dialog11 shows the bank data summary with Dettagli, Avanti and
				// Annulla.
				ivjDialog11 = new Dialog((Frame)this.getParent());
				ivjDialog11.setName("Dialog11");
				ivjDialog11.setLayout(new BorderLayout());
				ivjDialog11.setBackground(Color.lightGray);
				ivjDialog11.setBounds(1438, 729, 581, 445);
				ivjDialog11.setModal(true);
				ivjDialog11.setTitle(getTitle());
				getDialog11().add(getContentsPane1(), BorderLayout.CENTER);
				getDialog11().add(getPanel211(), BorderLayout.SOUTH);
				ivjDialog11.setModal(true);
				centra(ivjDialog11,70,10);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog11;
	}



	private Dialog getDialog2() {
		if (ivjDialog2 == null) {
			try {
				ivjDialog2 = new java.awt.Dialog(new Frame());
				ivjDialog2.setName("Dialog2");
				ivjDialog2.setLayout(new java.awt.BorderLayout());
				ivjDialog2.setBackground(java.awt.Color.lightGray);
				ivjDialog2.setBounds(877, 1050, 555, 465);
				ivjDialog2.setModal(true);
				ivjDialog2.setTitle("Prepara file ");

				getDialog2().add(getPanel22(), "South");
				getDialog2().add(getPanel121(), "Center");

				// Bank-data dialog: balances at the top, ABI, CAB, account and CIN fields below,
				// Avanti and Annulla at the bottom.
				ivjDialog2 = new java.awt.Dialog((Frame)this.getParent());
				ivjDialog2.setName("Dialog2");
				ivjDialog2.setLayout(new java.awt.BorderLayout());
				ivjDialog2.setBackground(java.awt.Color.lightGray);
				ivjDialog2.setBounds(877, 1050, 555, 465);
				ivjDialog2.setTitle(getTitle());
				getDialog2().add(getPanel22(), "South");
				getDialog2().add(getPanel121(), "Center");
				ivjDialog2.setModal(true);
				centra(ivjDialog2,80,10);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDialog2;
	}



	private DInvia getDInvia1() {
		if (ivjDInvia1 == null) {
			try {
				ivjDInvia1 = new DInvia(new Frame());
				ivjDInvia1.setName("DInvia1");
				// Final dialog that reports the prepared file; impostaMessaggioFinale fills its
				// texts.
				ivjDInvia1 = new DInvia((Frame)this.getParent());
				ivjDInvia1.setName("DInvia1");
				ivjDInvia1.setModal(true);
				centra(ivjDInvia1,70,10);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDInvia1;
	}



	private DMessaggio2 getDMessaggio21() {
		if (ivjDMessaggio21 == null) {
			try {
				ivjDMessaggio21 = new DMessaggio2(new Frame());
				ivjDMessaggio21.setName("DMessaggio21");
				if (System.getProperty("os.name").regionMatches(true, 0, "win", 0, 3)) {
					ivjDMessaggio21 = new DMessaggio2((Frame) getParent());
					ivjDMessaggio21.setName("DMessaggio21");
				}
				ivjDMessaggio21.setRiga1(
						"I file da preparare predisposti con i prodotti"+
						" dell'Agenzia delle Entrate");
				ivjDMessaggio21.setLriga2(
						"sono registrati nella cartella UnicoOnLine\\arc"+
						" se si tratta di dichiarazioni,");
				ivjDMessaggio21.setRiga3(
						" nella cartella UnicoOnLine\\F24 se si tratta di versamenti.");
				ivjDMessaggio21.setSize(600, 150);
				ivjDMessaggio21.setModal(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDMessaggio21;
	}



	private Dialog getFAutentica1() {
		if (ivjFAutentica1 == null) {
			try {
				ivjFAutentica1 = new Dialog(new Frame());
				ivjFAutentica1.setName("FAutentica1");
				ivjFAutentica1.setLayout(new BorderLayout());
				ivjFAutentica1.setBackground(Color.lightGray);
				ivjFAutentica1.setBounds(200, 564, 554, 322);
				ivjFAutentica1.setModal(true);
				ivjFAutentica1.setTitle("Prepara file");
				getFAutentica1().add(getPanel23(), BorderLayout.SOUTH);
				getFAutentica1().add(getPanel122(), BorderLayout.CENTER);

				// Tax-code dialog. Panel122 in its centre is rebuilt by controlloDatiInput for
				// each document type.
				ivjFAutentica1 = new Dialog((Frame)this.getParent());
				ivjFAutentica1.setName("FAutentica1");
				ivjFAutentica1.setLayout(new BorderLayout());
				ivjFAutentica1.setBackground(Color.lightGray);
				ivjFAutentica1.setBounds(200, 564, 536, 317);
				if (CostantiGlobali.getSistemaOp().equals("AIX") &&
                    System.getProperty("os.name"). 
                    regionMatches(true, 0, "linux", 0, 5))				   	
				    ivjFAutentica1.setBounds(200, 564, 550, 317);
				ivjFAutentica1.setModal(true);
				ivjFAutentica1.setTitle(getTitle());
				getFAutentica1().add(getPanel23(), BorderLayout.SOUTH);
				getFAutentica1().add(getPanel122(), BorderLayout.CENTER);
				centra(ivjFAutentica1,70,10);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFAutentica1;
	}


/*
 ******************************************************************
 * Creazione dei vari componenti da inserire nella dialog
 ******************************************************************
 */

	/**
	 * Return the FileDialog1 property value.
	 * @return java.awt.FileDialog
	 */
	private FileDialog getFileDialog1() {
		if (ivjFileDialog1 == null) {
			try {
				ivjFileDialog1 = new FileDialog(new Frame());
				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				this.addNotify();

				ivjFileDialog1.setTitle("Controlla - Scegli il file");

				ivjFileDialog1 = 
				new FileDialog((java.awt.Frame)getParent());

				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				
				//Valorizzo la directory di apertura
				String root = CurrentDirectory.getRoot();
				// Starts in the root up to the first separator after position 0. For example,
				// "/opt/app/x/" gives "/opt/", and "C:\dir\" gives "C:\". showFD later sets the
				// full root each time.
				ivjFileDialog1.setDirectory(
				     		root.substring(0, root.indexOf(FS,1)+1)
				     );
				ivjFileDialog1.setTitle("Controlla - Scegli il file");
				ivjFileDialog1.setModal(true);

				centra(ivjFileDialog1, 80,10);
			
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjFileDialog1;
	}




	/**
	 * Return the FVisual1 property value.
	 * @return talvalix.V9TJUNI0.unicoPf.FVisual
	 */
	private FVisual getFVisual1() {
		if (ivjFVisual1 == null) {
			try {
				ivjFVisual1 = new FVisual(new Frame());
				ivjFVisual1.setName("FVisual1");
				ivjFVisual1 = 
				new FVisual((java.awt.Frame)getParent());
				ivjFVisual1.setName("FVisual1");
				ivjFVisual1.setModal(true);

				java.awt.Dimension sd =java.awt.Toolkit.getDefaultToolkit().getScreenSize();

				// Details window sized to the screen less 170 by 200 pixels and centred by FVisual
				// itself.
				ivjFVisual1.setSize(sd.width-170, sd.height-200);
				ivjFVisual1.centra(ivjFVisual1, 30,10);
			
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjFVisual1;
	}




	/**
	 * Return the Img11 property value.
	 * @return talvalix.V9TJUNI0.unicoPf.Img
	 */
	private Img getImg11() {
		if (ivjImg11 == null) {
			try {
				ivjImg11 = new Img();
				ivjImg11.setName("Img11");
				ivjImg11.setNome("img" + FS + "info.gif");
				ivjImg11.setAltezza(60);
				ivjImg11.setLarghezza(60);
				ivjImg11.setNome("img" + FS + "att2.gif");
				ivjImg11.inizializza();//Dopo aver settato i parametri esegue l'inizializzazione dell'oggetto
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjImg11;
	}




	/**
	 * Return the Label1 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setAlignment(java.awt.Label.CENTER);
				ivjLabel1.setFont(new java.awt.Font("dialog", Font.BOLD, 14));
				ivjLabel1.setText("Elenco dei versamenti richiesti");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel1;
	}




	/**
	 * Return the Label11 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setAlignment(java.awt.Label.LEFT);
				ivjLabel11.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLabel11.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel11;
	}




	/**
	 * Return the Label121 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel121() {
		if (ivjLabel121 == null) {
			try {
				ivjLabel121 = new Label();
				ivjLabel121.setName("Label121");
				ivjLabel121.setText("   ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel121;
	}




	/**
	 * Return the Label1211 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel1211() {
		if (ivjLabel1211 == null) {
			try {
				ivjLabel1211 = new Label();
				ivjLabel1211.setName("Label1211");
				ivjLabel1211.setText("   ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel1211;
	}




	/**
	 * Return the Label12111 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel12111() {
		if (ivjLabel12111 == null) {
			try {
				ivjLabel12111 = new Label();
				ivjLabel12111.setName("Label12111");
				ivjLabel12111.setText("   ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel12111;
	}




	/**
	 * Return the Label1212 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel1212() {
		if (ivjLabel1212 == null) {
			try {
				ivjLabel1212 = new Label();
				ivjLabel1212.setName("Label1212");
				ivjLabel1212.setText("   ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel1212;
	}




	/**
	 * Return the Label12121 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel12121() {
		if (ivjLabel12121 == null) {
			try {
				ivjLabel12121 = new Label();
				ivjLabel12121.setName("Label12121");
				ivjLabel12121.setText("   ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel12121;
	}




	/**
	 * Return the Label1213 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel1213() {
		if (ivjLabel1213 == null) {
			try {
				ivjLabel1213 = new Label();
				ivjLabel1213.setName("Label1213");
				ivjLabel1213.setText("   ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel1213;
	}




	/**
	 * Return the Label2 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLabel2.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel2;
	}




	/**
	 * Return the Label22 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel22() {
		if (ivjLabel22 == null) {
			try {
				ivjLabel22 = new Label();
				ivjLabel22.setName("Label22");
				ivjLabel22.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjLabel22.setText("   Codice ABI");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel22;
	}




	/**
	 * Return the Label23 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel23() {
		if (ivjLabel23 == null) {
			try {
				ivjLabel23 = new Label();
				ivjLabel23.setName("Label23");
				ivjLabel23.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjLabel23.setText("   Codice CAB");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel23;
	}




	/**
	 * Return the Label231 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel231() {
		if (ivjLabel231 == null) {
			try {
				ivjLabel231 = new Label();
				ivjLabel231.setName("Label231");
				ivjLabel231.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjLabel231.setText("   Codice CIN");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel231;
	}




	/**
	 * Return the Label24 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel24() {
		if (ivjLabel24 == null) {
			try {
				ivjLabel24 = new Label();
				ivjLabel24.setName("Label24");
				ivjLabel24.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjLabel24.setText("   Numero del conto");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel24;
	}




	/**
	 * Return the Label3 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel3() {
		if (ivjLabel3 == null) {
			try {
				ivjLabel3 = new Label();
				ivjLabel3.setName("Label3");
				ivjLabel3.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLabel3.setAlignment(java.awt.Label.CENTER);
				ivjLabel3.setText("    Indicare le coordinate del conto sul quale va eseguito l'addebito,");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel3;
	}




	/**
	 * Return the Label4 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel4;
	}




	/**
	 * Return the Label52 property value.
	 * @return java.awt.Label
	 */
	private Label getLabel52() {
		if (ivjLabel52 == null) {
			try {
				ivjLabel52 = new Label();
				ivjLabel52.setName("Label52");
				ivjLabel52.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLabel52.setAlignment(java.awt.Label.CENTER);
				ivjLabel52.setText("cos\u00ec come risultano dall'estratto conto.\u00a0 ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLabel52;
	}




	/**
	 * Return the LCF11 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF11() {
		if (ivjLCF11 == null) {
			try {
				ivjLCF11 = new Label();
				ivjLCF11.setName("LCF11");
				ivjLCF11.setAlignment(java.awt.Label.CENTER);
				ivjLCF11.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF11.setText("Selezionare il tipo di documento da preparare per la trasmissione.");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF11;
	}




	/**
	 * Return the LCF1121 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF1121() {
		if (ivjLCF1121 == null) {
			try {
				ivjLCF1121 = new Label();
				ivjLCF1121.setName("LCF1121");
				ivjLCF1121.setAlignment(java.awt.Label.LEFT);
				ivjLCF1121.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF1121.setText("        di erede o tutore di persona fisica.");
			} catch (Throwable exception) {
				ivjLCF1121.setText("        di erede, tutore di persona fisica o garante/terzo datore.");
				handleException(exception);
			}
		}
		return ivjLCF1121;
	}




	/**
	 * Return the LCF11212 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF11212() {
		if (ivjLCF11212 == null) {
			try {
				ivjLCF11212 = new Label();
				ivjLCF11212.setName("LCF11212");
				ivjLCF11212.setAlignment(java.awt.Label.CENTER);
				ivjLCF11212.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF11212.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF11212;
	}




	/**
	 * Return the LCF1122 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF1122() {
		if (ivjLCF1122 == null) {
			try {
				ivjLCF1122 = new Label();
				ivjLCF1122.setName("LCF1122");
				ivjLCF1122.setAlignment(java.awt.Label.CENTER);
				ivjLCF1122.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF1122.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF1122;
	}




	/**
	 * Return the LCF12 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF12() {
		if (ivjLCF12 == null) {
			try {
				ivjLCF12 = new Label();
				ivjLCF12.setName("LCF12");
				ivjLCF12.setAlignment(java.awt.Label.LEFT);
				ivjLCF12.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF12.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF12;
	}




	/**
	 * Return the LCF21 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF21() {
		if (ivjLCF21 == null) {
			try {
				ivjLCF21 = new Label();
				ivjLCF21.setName("LCF21");
				ivjLCF21.setAlignment(java.awt.Label.LEFT);
				ivjLCF21.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF21.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF21;
	}




	/**
	 * Return the LCF2a1 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF2a1() {
		if (ivjLCF2a1 == null) {
			try {
				ivjLCF2a1 = new Label();
				ivjLCF2a1.setName("LCF2a1");
				ivjLCF2a1.setAlignment(java.awt.Label.LEFT);
				ivjLCF2a1.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF2a1.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF2a1;
	}




	/**
	 * Return the LCF3 property value.
	 * @return java.awt.Label
	 */
	private Label getLCF3() {
		if (ivjLCF3 == null) {
			try {
				ivjLCF3 = new Label();
				ivjLCF3.setName("LCF3");
				ivjLCF3.setAlignment(java.awt.Label.LEFT);
				ivjLCF3.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF3.setText("        Indicare il PINCODE del contribuente (persona fisica, societa', ente, etc.)");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF3;
	}




	/**
	 * Return the LCF3a property value.
	 * @return java.awt.Label
	 */
	private Label getLCF3a() {
		if (ivjLCF3a == null) {
			try {
				ivjLCF3a = new Label();
				ivjLCF3a.setName("LCF3a");
				ivjLCF3a.setAlignment(java.awt.Label.LEFT);
				ivjLCF3a.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLCF3a.setText("        oppure di chi firma la dichiarazione o effettua il versamento in qualita' ");
				// Only the second text stays on the label.
				ivjLCF3a.setText("        oppure di chi firma il documento o effettua il versamento in qualita' ");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLCF3a;
	}




	/**
	 * Return the LM0 property value.
	 * @return java.awt.Label
	 */
	private Label getLM0() {
		if (ivjLM0 == null) {
			try {
				ivjLM0 = new Label();
				ivjLM0.setName("LM0");
				ivjLM0.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM0;
	}




	/**
	 * Return the LM01 property value.
	 * @return java.awt.Label
	 */
	private Label getLM01() {
		if (ivjLM01 == null) {
			try {
				ivjLM01 = new Label();
				ivjLM01.setName("LM01");
				ivjLM01.setText("");
				ivjLM01.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM01;
	}




	/**
	 * Return the LM1 property value.
	 * @return java.awt.Label
	 */
	private Label getLM1() {
		if (ivjLM1 == null) {
			try {
				ivjLM1 = new Label();
				ivjLM1.setName("LM1");
				ivjLM1.setAlignment(java.awt.Label.CENTER);
				ivjLM1.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjLM1.setText("");
				ivjLM1.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM1;
	}



	/**
	 * Return the LM10 property value.
	 * @return java.awt.Label
	 */
	private Label getLM10() {
		if (ivjLM10 == null) {
			try {
				ivjLM10 = new Label();
				ivjLM10.setName("LM10");
				ivjLM10.setText("");
				ivjLM10.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM10;
	}




	/**
	 * Return the LM101 property value.
	 * @return java.awt.Label
	 */
	private Label getLM101() {
		if (ivjLM101 == null) {
			try {
				ivjLM101 = new Label();
				ivjLM101.setName("LM101");
				ivjLM101.setText("");
				ivjLM101.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM101;
	}




	/**
	 * Return the LM11 property value.
	 * @return java.awt.Label
	 */
	private Label getLM11() {
		if (ivjLM11 == null) {
			try {
				ivjLM11 = new Label();
				ivjLM11.setName("LM11");
				ivjLM11.setText("");
				ivjLM11.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM11;
	}



	/**
	 * Return the LM12 property value.
	 * @return java.awt.Label
	 */
	private Label getLM12() {
		if (ivjLM12 == null) {
			try {
				ivjLM12 = new Label();
				ivjLM12.setName("LM12");
				ivjLM12.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM12;
	}




	/**
	 * Return the LM121 property value.
	 * @return java.awt.Label
	 */
	private Label getLM121() {
		if (ivjLM121 == null) {
			try {
				ivjLM121 = new Label();
				ivjLM121.setName("LM121");
				ivjLM121.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLM121.setText("");
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM121;
	}




	/**
	 * Return the LM2 property value.
	 * @return java.awt.Label
	 */
	private Label getLM2() {
		if (ivjLM2 == null) {
			try {
				ivjLM2 = new Label();
				ivjLM2.setName("LM2");
				ivjLM2.setText("");
				ivjLM2.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM2;
	}



	/**
	 * Return the LM21 property value.
	 * @return java.awt.Label
	 */
	private Label getLM21() {
		if (ivjLM21 == null) {
			try {
				ivjLM21 = new Label();
				ivjLM21.setName("LM21");
				ivjLM21.setText("");
				ivjLM21.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM21;
	}




	/**
	 * Return the LM3 property value.
	 * @return java.awt.Label
	 */
	private Label getLM3() {
		if (ivjLM3 == null) {
			try {
				ivjLM3 = new Label();
				ivjLM3.setName("LM3");
				ivjLM3.setText("");
				ivjLM3.setFont(new java.awt.Font("dialog", Font.PLAIN,14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM3;
	}




	/**
	 * Return the LM4 property value.
	 * @return java.awt.Label
	 */
	private Label getLM4() {
		if (ivjLM4 == null) {
			try {
				ivjLM4 = new Label();
				ivjLM4.setName("LM4");
				ivjLM4.setText("");
				ivjLM4.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM4;
	}




	/**
	 * Return the LM5 property value.
	 * @return java.awt.Label
	 */
	private Label getLM5() {
		if (ivjLM5 == null) {
			try {
				ivjLM5 = new Label();
				ivjLM5.setName("LM5");
				ivjLM5.setText("");
				ivjLM5.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM5;
	}




	/**
	 * Return the LM6 property value.
	 * @return java.awt.Label
	 */
	private Label getLM6() {
		if (ivjLM6 == null) {
			try {
				ivjLM6 = new Label();
				ivjLM6.setName("LM6");
				ivjLM6.setText("");
				ivjLM6.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM6;
	}




	/**
	 * Return the LM61 property value.
	 * @return java.awt.Label
	 */
	private Label getLM61() {
		if (ivjLM61 == null) {
			try {
				ivjLM61 = new Label();
				ivjLM61.setName("LM61");
				ivjLM61.setText("");
				ivjLM61.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM61;
	}




	/**
	 * Return the LM7 property value.
	 * @return java.awt.Label
	 */
	private Label getLM7() {
		if (ivjLM7 == null) {
			try {
				ivjLM7 = new Label();
				ivjLM7.setName("LM7");
				ivjLM7.setText("");
				ivjLM7.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM7;
	}




	/**
	 * Return the LM71 property value.
	 * @return java.awt.Label
	 */
	private Label getLM71() {
		if (ivjLM71 == null) {
			try {
				ivjLM71 = new Label();
				ivjLM71.setName("LM71");
				ivjLM71.setText("");
				ivjLM71.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM71;
	}

	private Label getLM8() {
		if (ivjLM8 == null) {
			try {
				ivjLM8 = new java.awt.Label();
				ivjLM8.setName("LM8");
				ivjLM8.setText("");
				ivjLM8.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM8;
	}

	private Label getLM81() {
		if (ivjLM81 == null) {
			try {
				ivjLM81 = new java.awt.Label();
				ivjLM81.setName("LM81");
				ivjLM81.setText("");
				ivjLM81.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM81;
	}

	private Label getLM9() {
		if (ivjLM9 == null) {
			try {
				ivjLM9 = new java.awt.Label();
				ivjLM9.setName("LM9");
				ivjLM9.setText("");
				ivjLM9.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM9;
	}

	private Label getLM91() {
		if (ivjLM91 == null) {
			try {
				ivjLM91 = new java.awt.Label();
				ivjLM91.setName("LM91");
				ivjLM91.setText("");
				ivjLM91.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM91;
	}

	/**
	 * Title over the balance list in Dialog11.
	 */
	private Label getLMTitolo() {
		if (ivjLMTitolo == null) {
			try {
				ivjLMTitolo = new java.awt.Label();
				ivjLMTitolo.setName("LMTitolo");
				ivjLMTitolo.setFont(new java.awt.Font("dialog", Font.BOLD, 14));
				ivjLMTitolo.setAlignment(java.awt.Label.CENTER);
				ivjLMTitolo.setText("Elenco dei versamenti richiesti");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLMTitolo;
	}

	private Label getLOk1() {
		if (ivjLOk1 == null) {
			try {
				ivjLOk1 = new java.awt.Label();
				ivjLOk1.setName("LOk1");
				ivjLOk1.setAlignment(java.awt.Label.LEFT);
				ivjLOk1.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLOk1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk1;
	}

	private Label getLOk11() {
		if (ivjLOk11 == null) {
			try {
				ivjLOk11 = new java.awt.Label();
				ivjLOk11.setName("LOk11");
				ivjLOk11.setAlignment(java.awt.Label.LEFT);
				ivjLOk11.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLOk11.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk11;
	}

	private Label getLOk8() {
		if (ivjLOk8 == null) {
			try {
				ivjLOk8 = new java.awt.Label();
				ivjLOk8.setName("LOk8");
				ivjLOk8.setAlignment(java.awt.Label.LEFT);
				ivjLOk8.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLOk8.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk8;
	}

	private Label getLOk9() {
		if (ivjLOk9 == null) {
			try {
				ivjLOk9 = new java.awt.Label();
				ivjLOk9.setName("LOk9");
				ivjLOk9.setAlignment(java.awt.Label.LEFT);
				ivjLOk9.setFont(new java.awt.Font("dialog", Font.PLAIN, 14));
				ivjLOk9.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk9;
	}

	/**
	 * Name of the input without extension, stored by showFD.
	 */
	private String getNameFileGauge() {
		return this.nameFileGauge;
	}

	/**
	 * Nome del file in ingresso.
	 */
	private String getNameFileIn() {
		return this.nameFileIn;
	}

	private String getNomeFileProposto() {
		return this.nomeFileProposto;
	}

	/**
	 * Nome file usato per il titolo della finestra di dialogo.
	 */
	private String getNomeFileTitolo() {
		return this.nomeFileTitolo;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(getPanel1FlowLayout());
				getPanel1().add(getLabel22(), getLabel22().getName());
				getPanel1().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel10() {
		if (ivjPanel10 == null) {
			try {
				ivjPanel10 = new java.awt.Panel();
				ivjPanel10.setName("Panel10");
				ivjPanel10.setLayout(getPanel10CardLayout());
				getPanel10().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel10;
	}

	/**
	 * @return CardLayout
	 */
	private java.awt.CardLayout getPanel10CardLayout() {
		java.awt.CardLayout ivjPanel10CardLayout = null;
		try {
			/* Create part */
			ivjPanel10CardLayout = new java.awt.CardLayout();
			ivjPanel10CardLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel10CardLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel11() {
		if (ivjPanel11 == null) {
			try {
				ivjPanel11 = new java.awt.Panel();
				ivjPanel11.setName("Panel11");
				ivjPanel11.setLayout(getPanel11FlowLayout());
				getPanel11().add(getLabel23(), getLabel23().getName());
				getPanel11().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel11;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel111() {
		if (ivjPanel111 == null) {
			try {
				ivjPanel111 = new java.awt.Panel();
				ivjPanel111.setName("Panel111");
				ivjPanel111.setLayout(getPanel111FlowLayout());
				getPanel111().add(getLabel231(), getLabel231().getName());
				getPanel111().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel111;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel111FlowLayout() {
		java.awt.FlowLayout ivjPanel111FlowLayout = null;
		try {
			/* Create part */
			ivjPanel111FlowLayout = new java.awt.FlowLayout();
			ivjPanel111FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel111FlowLayout;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel11FlowLayout() {
		java.awt.FlowLayout ivjPanel11FlowLayout = null;
		try {
			/* Create part */
			ivjPanel11FlowLayout = new java.awt.FlowLayout();
			ivjPanel11FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel11FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel12() {
		if (ivjPanel12 == null) {
			try {
				ivjPanel12 = new java.awt.Panel();
				ivjPanel12.setName("Panel12");
				ivjPanel12.setLayout(getPanel12GridLayout());
				ivjPanel12.setBackground(Color.lightGray);
				getPanel12().add(getPPin(), getPPin().getName());
				getPanel12().add(getPanel52(), getPanel52().getName());
				getPanel12().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel12;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel121() {
		if (ivjPanel121 == null) {
			try {
				ivjPanel121 = new java.awt.Panel();
				ivjPanel121.setName("Panel121");
				ivjPanel121.setLayout(getPanel121GridLayout());
				ivjPanel121.setBackground(Color.lightGray);
				getPanel121().add(getPanel53(), getPanel53().getName());
				getPanel121().add(getPanel41(), getPanel41().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel121;
	}

	/**
	 * @return GridLayout
	 */
	private java.awt.GridLayout getPanel121GridLayout() {
		java.awt.GridLayout ivjPanel121GridLayout = null;
		try {
			/* Create part */
			ivjPanel121GridLayout = new java.awt.GridLayout();
			ivjPanel121GridLayout.setRows(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel121GridLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel122() {
		// Holds the label and field panels for the one or two tax codes. rimuoviPannelli removes
		// them and controlloDatiInput adds back the ones a document type needs.
		if (ivjPanel122 == null) {
			try {
				ivjPanel122 = new java.awt.Panel();
				ivjPanel122.setName("Panel122");
				ivjPanel122.setLayout(getPanel122GridLayout());
				ivjPanel122.setBackground(Color.lightGray);
				getPanel122().add(getPanel54(), getPanel54().getName());
				getPanel122().add(getPCF11(), getPCF11().getName());
				getPanel122().add(getPanel42(), getPanel42().getName());
				getPanel122().add(getPCF21(), getPCF21().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel122;
	}

	/**
	 * @return GridLayout
	 */
	private java.awt.GridLayout getPanel122GridLayout() {
		java.awt.GridLayout ivjPanel122GridLayout = null;
		try {
			/* Create part */
			ivjPanel122GridLayout = new java.awt.GridLayout(4, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel122GridLayout;
	}

	/**
	 * @return GridLayout
	 */
	private java.awt.GridLayout getPanel12GridLayout() {
		java.awt.GridLayout ivjPanel12GridLayout = null;
		try {
			/* Create part */
			ivjPanel12GridLayout = new java.awt.GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel12GridLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel13() {
		if (ivjPanel13 == null) {
			try {
				ivjPanel13 = new java.awt.Panel();
				ivjPanel13.setName("Panel13");
				ivjPanel13.setLayout(getPanel13GridLayout());
				getPanel13().add(getLabel2(), getLabel2().getName());
				getPanel13().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel13;
	}

	/**
	 * @return GridLayout
	 */
	private java.awt.GridLayout getPanel13GridLayout() {
		java.awt.GridLayout ivjPanel13GridLayout = null;
		try {
			/* Create part */
			ivjPanel13GridLayout = new java.awt.GridLayout(1, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel13GridLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel14() {
		if (ivjPanel14 == null) {
			try {
				ivjPanel14 = new java.awt.Panel();
				ivjPanel14.setName("Panel14");
				ivjPanel14.setLayout(getPanel14FlowLayout());
				getPanel14().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel14;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel14FlowLayout() {
		java.awt.FlowLayout ivjPanel14FlowLayout = null;
		try {
			/* Create part */
			ivjPanel14FlowLayout = new java.awt.FlowLayout();
			ivjPanel14FlowLayout.setHgap(20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel14FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel15() {
		if (ivjPanel15 == null) {
			try {
				ivjPanel15 = new java.awt.Panel();
				ivjPanel15.setName("Panel15");
				ivjPanel15.setLayout(new BorderLayout());
				getPanel15().add(getPanel51(), BorderLayout.CENTER);
				getPanel15().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel15;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel16() {
		if (ivjPanel16 == null) {
			try {
				ivjPanel16 = new java.awt.Panel();
				ivjPanel16.setName("Panel16");
				ivjPanel16.setLayout(getPanel16GridLayout());
				getPanel16().add(getLCF1122(), getLCF1122().getName());
				getPanel16().add(getLCF3(), getLCF3().getName());
				getPanel16().add(getLCF3a(), getLCF3a().getName());
				getPanel16().add(getLCF1121(), getLCF1121().getName());
				getPanel16().add(getLCF11212(), getLCF11212().getName());
				getPanel16().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel16;
	}

	/**
	 * @return GridLayout
	 */
	private java.awt.GridLayout getPanel16GridLayout() {
		java.awt.GridLayout ivjPanel16GridLayout = null;
		try {
			/* Create part */
			ivjPanel16GridLayout = new java.awt.GridLayout(5, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel16GridLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel17() {
		if (ivjPanel17 == null) {
			try {
				ivjPanel17 = new java.awt.Panel();
				ivjPanel17.setName("Panel17");
				ivjPanel17.setLayout(getPanel17FlowLayout());
				getPanel17().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel17;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel17FlowLayout() {
		java.awt.FlowLayout ivjPanel17FlowLayout = null;
		try {
			/* Create part */
			ivjPanel17FlowLayout = new java.awt.FlowLayout();
			ivjPanel17FlowLayout.setHgap(20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel17FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel18() {
		if (ivjPanel18 == null) {
			try {
				ivjPanel18 = new java.awt.Panel();
				ivjPanel18.setName("Panel18");
				ivjPanel18.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjPanel18.setLayout(getPanel18FlowLayout());
				// The document-type list filled by leggiProfile.
				ivjPanel18.add(getChoice1());
				getPanel18().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel18;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel18FlowLayout() {
		java.awt.FlowLayout ivjPanel18FlowLayout = null;
		try {
			/* Create part */
			ivjPanel18FlowLayout = new java.awt.FlowLayout();
			ivjPanel18FlowLayout.setVgap(0);
			ivjPanel18FlowLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanel18FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel19() {
		if (ivjPanel19 == null) {
			try {
				ivjPanel19 = new java.awt.Panel();
				ivjPanel19.setName("Panel19");
				ivjPanel19.setLayout(new BorderLayout());
				getPanel19().add(getTextArea3(), BorderLayout.CENTER);
				getPanel19().add(getPanel20(), BorderLayout.WEST);
				getPanel19().add(getPanel24(), BorderLayout.EAST);
				getPanel19().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel19;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel1FlowLayout() {
		java.awt.FlowLayout ivjPanel1FlowLayout = null;
		try {
			/* Create part */
			ivjPanel1FlowLayout = new java.awt.FlowLayout();
			ivjPanel1FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel1FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(getPanel2FlowLayout());
				ivjPanel2.setBackground(Color.lightGray);
				getPanel2().add(getBHelp(), getBHelp().getName());
				getPanel2().add(getLabel121(), getLabel121().getName());
				getPanel2().add(getButton1(), getButton1().getName());
				getPanel2().add(getButton2(), getButton2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel20() {
		if (ivjPanel20 == null) {
			try {
				ivjPanel20 = new java.awt.Panel();
				ivjPanel20.setName("Panel20");
				ivjPanel20.setLayout(getPanel20FlowLayout());
				getPanel20().setBackground(Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel20;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel20FlowLayout() {
		java.awt.FlowLayout ivjPanel20FlowLayout = null;
		try {
			/* Create part */
			ivjPanel20FlowLayout = new java.awt.FlowLayout();
			ivjPanel20FlowLayout.setHgap(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel20FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel21() {
		if (ivjPanel21 == null) {
			try {
				ivjPanel21 = new java.awt.Panel();
				ivjPanel21.setName("Panel21");
				ivjPanel21.setLayout(getPanel21FlowLayout());
				ivjPanel21.setBackground(Color.lightGray);

				getPanel21().add(getBHelp1(), getBHelp1().getName());
				getPanel21().add(getLabel1211(), getLabel1211().getName());
				getPanel21().add(getButton11(), getButton11().getName());
				getPanel21().add(getButton21(), getButton21().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel21;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel211() {
		if (ivjPanel211 == null) {
			try {
				ivjPanel211 = new java.awt.Panel();
				ivjPanel211.setName("Panel211");
				ivjPanel211.setLayout(getPanel211FlowLayout());
				ivjPanel211.setBackground(Color.lightGray);
				getPanel211().add(getBHelp11(), getBHelp11().getName());
				getPanel211().add(getLabel12111(), getLabel12111().getName());
				getPanel211().add(getButton1121(), getButton1121().getName());
				getPanel211().add(getButton112(), getButton112().getName());
				getPanel211().add(getButton211(), getButton211().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel211;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel211FlowLayout() {
		java.awt.FlowLayout ivjPanel211FlowLayout = null;
		try {
			/* Create part */
			ivjPanel211FlowLayout = new java.awt.FlowLayout();
			ivjPanel211FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel211FlowLayout;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel21FlowLayout() {
		java.awt.FlowLayout ivjPanel21FlowLayout = null;
		try {
			/* Create part */
			ivjPanel21FlowLayout = new java.awt.FlowLayout();
			ivjPanel21FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel21FlowLayout;
	}

	/**
	 * @return Panel
	 */
	private Panel getPanel22() {
		if (ivjPanel22 == null) {
			try {
				ivjPanel22 = new java.awt.Panel();
				ivjPanel22.setName("Panel22");
				ivjPanel22.setLayout(getPanel22FlowLayout());
				ivjPanel22.setBackground(Color.lightGray);

				getPanel22().add(getBHelp2(), getBHelp2().getName());
				getPanel22().add(getLabel1212(), getLabel1212().getName());

				getPanel22().add(getButton12(), getButton12().getName());
				getPanel22().add(getButton22(), getButton22().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel22;
	}

	/**
	 * @return FlowLayout
	 */
	private java.awt.FlowLayout getPanel22FlowLayout() {
		java.awt.FlowLayout ivjPanel22FlowLayout = null;
		try {
			/* Create part */
			ivjPanel22FlowLayout = new java.awt.FlowLayout();
			ivjPanel22FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel22FlowLayout;
	}

private Panel getPanel23() {
	if (ivjPanel23 == null) {
		try {
			ivjPanel23 = new Panel();
			ivjPanel23.setName("Panel23");
			ivjPanel23.setLayout(getPanel23FlowLayout());
			ivjPanel23.setBackground(Color.lightGray);
			getPanel23().add(getBHelp3(), getBHelp3().getName());
			getPanel23().add(getLabel1213(), getLabel1213().getName());
			getPanel23().add(getButton13(), getButton13().getName());
			getPanel23().add(getButton23(), getButton23().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel23;
}
/**
 * Return the Panel23FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel23FlowLayout() {
	FlowLayout ivjPanel23FlowLayout = null;
	{
		try {
			ivjPanel23FlowLayout = new FlowLayout();
			ivjPanel23FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel23FlowLayout;
}
/**
 * Return the Panel24 property value.
 * @return Panel
 */
private Panel getPanel24() {
	if (ivjPanel24 == null) {
		try {
			ivjPanel24 = new Panel();
			ivjPanel24.setName("Panel24");
			ivjPanel24.setLayout(getPanel24FlowLayout());
			getPanel24().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel24;
}
/**
 * Return the Panel24FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel24FlowLayout() {
	FlowLayout ivjPanel24FlowLayout = null;
	{
		try {
			ivjPanel24FlowLayout = new FlowLayout();
			ivjPanel24FlowLayout.setHgap(25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel24FlowLayout;
}
/**
 * Return the Panel25 property value.
 * @return Panel
 */
private Panel getPanel25() {
	if (ivjPanel25 == null) {
		try {
			ivjPanel25 = new Panel();
			ivjPanel25.setName("Panel25");
			ivjPanel25.setLayout(getPanel25GridLayout());
			getPanel25().add(getPanel28(), getPanel28().getName());
			getPanel25().add(getLM12(), getLM12().getName());
			getPanel25().add(getLM21(), getLM21().getName());
			getPanel25().add(getLMTitolo(), getLMTitolo().getName());
			getPanel25().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel25;
}
/**
 * Return the Panel25GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel25GridLayout() {
	java.awt.GridLayout ivjPanel25GridLayout = null;
	{
		try {
			ivjPanel25GridLayout = new java.awt.GridLayout(4, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel25GridLayout;
}
/**
 * Return the Panel26 property value.
 * @return Panel
 */
private Panel getPanel26() {
	if (ivjPanel26 == null) {
		try {
			ivjPanel26 = new Panel();
			ivjPanel26.setName("Panel26");
			ivjPanel26.setLayout(new java.awt.BorderLayout());
			getPanel26().add(getPanel19(), "Center");
			getPanel26().add(getPanel29(), "South");
			getPanel26().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel26;
}
/**
 * Return the Panel27 property value.
 * @return Panel
 */
private Panel getPanel27() {
	if (ivjPanel27 == null) {
		try {
			ivjPanel27 = new Panel();
			ivjPanel27.setName("Panel27");
			ivjPanel27.setLayout(getPanel27GridLayout());
			getPanel27().add(getLM71(), getLM71().getName());
			getPanel27().add(getLM81(), getLM81().getName());
			getPanel27().add(getLM91(), getLM91().getName());
			getPanel27().add(getLM101(), getLM101().getName());
			getPanel27().add(getLM121(), getLM121().getName());
			getPanel27().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel27;
}
/**
 * Return the Panel27GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel27GridLayout() {
	java.awt.GridLayout ivjPanel27GridLayout = null;
	{
		try {
			ivjPanel27GridLayout = new java.awt.GridLayout(5, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel27GridLayout;
}
/**
 * Return the Panel28 property value.
 * @return Panel
 */
private Panel getPanel28() {
	if (ivjPanel28 == null) {
		try {
			ivjPanel28 = new Panel();
			ivjPanel28.setName("Panel28");
			ivjPanel28.setLayout(null);
			getPanel28().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel28;
}
/**
 * Return the Panel29 property value.
 * @return Panel
 */
private Panel getPanel29() {
	if (ivjPanel29 == null) {
		try {
			ivjPanel29 = new Panel();
			ivjPanel29.setName("Panel29");
			ivjPanel29.setLayout(getPanel29GridLayout());
			getPanel29().add(getLM61(), getLM61().getName());
			getPanel29().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel29;
}
/**
 * Return the Panel29GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel29GridLayout() {
	java.awt.GridLayout ivjPanel29GridLayout = null;
	{
		try {
			ivjPanel29GridLayout = new java.awt.GridLayout();
			ivjPanel29GridLayout.setColumns(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel29GridLayout;
}
/**
 * Return the Panel2FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel2FlowLayout() {
	FlowLayout ivjPanel2FlowLayout = null;
	{
		try {
			ivjPanel2FlowLayout = new FlowLayout();
			ivjPanel2FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel2FlowLayout;
}
/**
 * Return the Panel3 property value.
 * @return Panel
 */
private Panel getPanel3() {
	if (ivjPanel3 == null) {
		try {
			ivjPanel3 = new Panel();
			ivjPanel3.setName("Panel3");
			ivjPanel3.setLayout(getPanel3GridLayout());
			getPanel3().add(getPanel72(), getPanel72().getName());
			getPanel3().add(getPanel71(), getPanel71().getName());
			getPanel3().add(getPanel731(), getPanel731().getName());
			getPanel3().add(getPanel7311(), getPanel7311().getName());
			getPanel3().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3;
}
/**
 * Return the Panel3GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel3GridLayout() {
	java.awt.GridLayout ivjPanel3GridLayout = null;
	{
		try {
			ivjPanel3GridLayout = new java.awt.GridLayout(5, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel3GridLayout;
}
/**
 * Return the Panel4 property value.
 * @return Panel
 */
private Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new Panel();
			ivjPanel4.setName("Panel4");
			ivjPanel4.setLayout(getPanel4GridLayout());
			getPanel4().add(getLabel4(), getLabel4().getName());
			getPanel4().add(getLabel3(), getLabel3().getName());
			getPanel4().add(getLabel52(), getLabel52().getName());
			getPanel4().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4;
}
/**
 * Return the Panel41 property value.
 * @return Panel
 */
private Panel getPanel41() {
	if (ivjPanel41 == null) {
		try {
			ivjPanel41 = new Panel();
			ivjPanel41.setName("Panel41");
			ivjPanel41.setLayout(getPanel41GridLayout());
			getPanel41().add(getPanel6(), getPanel6().getName());
			getPanel41().add(getPanel3(), getPanel3().getName());
			getPanel41().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel41;
}
/**
 * Return the Panel411 property value.
 * @return Panel
 */
private Panel getPanel411() {
	// Buttons of the result dialog: help, Visualizza, Continua and Annulla.
	if (ivjPanel411 == null) {
		try {
			ivjPanel411 = new Panel();
			ivjPanel411.setName("Panel411");
			ivjPanel411.setLayout(getPanel411FlowLayout());
			ivjPanel411.setBackground(Color.lightGray);
			getPanel411().add(getBHelp111(), getBHelp111().getName());
			getPanel411().add(getLabel12121(), getLabel12121().getName());
			getPanel411().add(getBChiudi11(), getBChiudi11().getName());
			getPanel411().add(getBChiudi111(), getBChiudi111().getName());
			getPanel411().add(getButton111(), getButton111().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel411;
}
/**
 * Return the Panel411FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel411FlowLayout() {
	FlowLayout ivjPanel411FlowLayout = null;
	{
		try {
			ivjPanel411FlowLayout = new FlowLayout();
			ivjPanel411FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel411FlowLayout;
}
/**
 * Return the Panel41GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel41GridLayout() {
	java.awt.GridLayout ivjPanel41GridLayout = null;
	{
		try {
			ivjPanel41GridLayout = new java.awt.GridLayout(1, 2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel41GridLayout;
}
/**
 * Return the Panel42 property value.
 * @return Panel
 */
private Panel getPanel42() {
	if (ivjPanel42 == null) {
		try {
			ivjPanel42 = new Panel();
			ivjPanel42.setName("Panel42");
			ivjPanel42.setLayout(getPanel42GridLayout());
			getPanel42().add(getLCF21(), getLCF21().getName());
			getPanel42().add(getLCF2a1(), getLCF2a1().getName());
			getPanel42().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel42;
}
/**
 * Return the Panel42GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel42GridLayout() {
	java.awt.GridLayout ivjPanel42GridLayout = null;
	{
		try {
			ivjPanel42GridLayout = new java.awt.GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel42GridLayout;
}
/**
 * Return the Panel4GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel4GridLayout() {
	java.awt.GridLayout ivjPanel4GridLayout = null;
	{
		try {
			ivjPanel4GridLayout = new java.awt.GridLayout();
			ivjPanel4GridLayout.setRows(3);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel4GridLayout;
}
/**
 * Return the Panel5 property value.
 * @return Panel
 */
private Panel getPanel5() {
	if (ivjPanel5 == null) {
		try {
			ivjPanel5 = new Panel();
			ivjPanel5.setName("Panel5");
			ivjPanel5.setLayout(new java.awt.BorderLayout());
			getPanel5().add(getLabel1(), "North");
			getPanel5().add(getPanel7(), "Center");
			getPanel5().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel5;
}
/**
 * Return the Panel51 property value.
 * @return Panel
 */
private Panel getPanel51() {
	// The four message lines of the result dialog, written by showRiepilogo and cleared by
	// pulisciRighe.
	if (ivjPanel51 == null) {
		try {
			ivjPanel51 = new Panel();
			ivjPanel51.setName("Panel51");
			ivjPanel51.setLayout(getPanel51GridLayout());
			ivjPanel51.setBackground(Color.lightGray);
			getPanel51().add(getLOk1(), getLOk1().getName());
			getPanel51().add(getLOk8(), getLOk8().getName());
			getPanel51().add(getLOk9(), getLOk9().getName());
			getPanel51().add(getLOk11(), getLOk11().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel51;
}
/**
 * Return the Panel51GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel51GridLayout() {
	java.awt.GridLayout ivjPanel51GridLayout = null;
	{
		try {
			ivjPanel51GridLayout = new java.awt.GridLayout(4, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel51GridLayout;
}
/**
 * Return the Panel52 property value.
 * @return Panel
 */
private Panel getPanel52() {
	if (ivjPanel52 == null) {
		try {
			ivjPanel52 = new Panel();
			ivjPanel52.setName("Panel52");
			ivjPanel52.setLayout(getPanel52GridLayout());
			getPanel52().add(getLCF11(), getLCF11().getName());
			getPanel52().add(getPanel18(), getPanel18().getName());
			getPanel52().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel52;
}
/**
 * Return the Panel52GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel52GridLayout() {
	java.awt.GridLayout ivjPanel52GridLayout = null;
	{
		try {
			ivjPanel52GridLayout = new java.awt.GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel52GridLayout;
}
/**
 * Return the Panel53 property value.
 * @return Panel
 */
private Panel getPanel53() {
	if (ivjPanel53 == null) {
		try {
			ivjPanel53 = new Panel();
			ivjPanel53.setName("Panel53");
			ivjPanel53.setLayout(getPanel53GridLayout());
			getPanel53().add(getPanel5(), getPanel5().getName());
			getPanel53().add(getPanel4(), getPanel4().getName());
			getPanel53().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel53;
}
/**
 * Return the Panel53GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel53GridLayout() {
	java.awt.GridLayout ivjPanel53GridLayout = null;
	{
		try {
			ivjPanel53GridLayout = new java.awt.GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel53GridLayout;
}
/**
 * Return the Panel54 property value.
 * @return Panel
 */
private Panel getPanel54() {
	if (ivjPanel54 == null) {
		try {
			ivjPanel54 = new Panel();
			ivjPanel54.setName("Panel54");
			ivjPanel54.setLayout(getPanel54GridLayout());
			getPanel54().add(getLabel11(), getLabel11().getName());
			getPanel54().add(getLCF12(), getLCF12().getName());
			getPanel54().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel54;
}
/**
 * Return the Panel54GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel54GridLayout() {
	java.awt.GridLayout ivjPanel54GridLayout = null;
	{
		try {
			ivjPanel54GridLayout = new java.awt.GridLayout(2, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel54GridLayout;
}
/**
 * Return the Panel6 property value.
 * @return Panel
 */
private Panel getPanel6() {
	if (ivjPanel6 == null) {
		try {
			ivjPanel6 = new Panel();
			ivjPanel6.setName("Panel6");
			ivjPanel6.setLayout(getPanel6GridLayout());
			getPanel6().add(getPanel1(), getPanel1().getName());
			getPanel6().add(getPanel11(), getPanel11().getName());
			getPanel6().add(getPanel8(), getPanel8().getName());
			getPanel6().add(getPanel111(), getPanel111().getName());
			getPanel6().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel6;
}
/**
 * Return the Panel6GridLayout property value.
 * @return java.awt.GridLayout
 */
private java.awt.GridLayout getPanel6GridLayout() {
	java.awt.GridLayout ivjPanel6GridLayout = null;
	{
		try {
			ivjPanel6GridLayout = new java.awt.GridLayout(5, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel6GridLayout;
}
/**
 * Return the Panel7 property value.
 * @return Panel
 */
private Panel getPanel7() {
	if (ivjPanel7 == null) {
		try {
			ivjPanel7 = new Panel();
			ivjPanel7.setName("Panel7");
			ivjPanel7.setLayout(new java.awt.BorderLayout());
			getPanel7().add(getTextArea2(), "Center");
			getPanel7().add(getPanel14(), "East");
			getPanel7().add(getPanel17(), "West");
			getPanel7().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7;
}
/**
 * Return the Panel71 property value.
 * @return Panel
 */
private Panel getPanel71() {
	if (ivjPanel71 == null) {
		try {
			ivjPanel71 = new Panel();
			ivjPanel71.setName("Panel71");
			ivjPanel71.setLayout(getPanel71FlowLayout());
			getPanel71().add(getTCab(), getTCab().getName());
			getPanel71().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel71;
}
/**
 * Return the Panel71FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel71FlowLayout() {
	FlowLayout ivjPanel71FlowLayout = null;
	{
		try {
			ivjPanel71FlowLayout = new FlowLayout();
			ivjPanel71FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel71FlowLayout;
}
/**
 * Return the Panel72 property value.
 * @return Panel
 */
private Panel getPanel72() {
	if (ivjPanel72 == null) {
		try {
			ivjPanel72 = new Panel();
			ivjPanel72.setName("Panel72");
			ivjPanel72.setLayout(getPanel72FlowLayout());
			getPanel72().add(getTAbi(), getTAbi().getName());
			getPanel72().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel72;
}
/**
 * Return the Panel72FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel72FlowLayout() {
	FlowLayout ivjPanel72FlowLayout = null;
	{
		try {
			ivjPanel72FlowLayout = new FlowLayout();
			ivjPanel72FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel72FlowLayout;
}
/**
 * Return the Panel731 property value.
 * @return Panel
 */
private Panel getPanel731() {
	if (ivjPanel731 == null) {
		try {
			ivjPanel731 = new Panel();
			ivjPanel731.setName("Panel731");
			ivjPanel731.setLayout(getPanel731FlowLayout());
			getPanel731().add(getTConto1(), getTConto1().getName());
			getPanel731().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel731;
}
/**
 * Return the Panel7311 property value.
 * @return Panel
 */
private Panel getPanel7311() {
	if (ivjPanel7311 == null) {
		try {
			ivjPanel7311 = new Panel();
			ivjPanel7311.setName("Panel7311");
			ivjPanel7311.setLayout(getPanel7311FlowLayout());
			getPanel7311().add(getTCin1(), getTCin1().getName());
			getPanel7311().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7311;
}
/**
 * Return the Panel7311FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel7311FlowLayout() {
	FlowLayout ivjPanel7311FlowLayout = null;
	{
		try {
			ivjPanel7311FlowLayout = new FlowLayout();
			ivjPanel7311FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel7311FlowLayout;
}
/**
 * Return the Panel731FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel731FlowLayout() {
	FlowLayout ivjPanel731FlowLayout = null;
	{
		try {
			ivjPanel731FlowLayout = new FlowLayout();
			ivjPanel731FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel731FlowLayout;
}
/**
 * Return the Panel8 property value.
 * @return Panel
 */
private Panel getPanel8() {
	if (ivjPanel8 == null) {
		try {
			ivjPanel8 = new Panel();
			ivjPanel8.setName("Panel8");
			ivjPanel8.setLayout(getPanel8FlowLayout());
			getPanel8().add(getLabel24(), getLabel24().getName());
			getPanel8().setBackground(Color.lightGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel8;
}
/**
 * Return the Panel8FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getPanel8FlowLayout() {
	FlowLayout ivjPanel8FlowLayout = null;
	{
		try {
			ivjPanel8FlowLayout = new FlowLayout();
			ivjPanel8FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel8FlowLayout;
}



private Panel getPanel9()
{
	if (ivjPanel9 == null)
	{
		try
		{
			ivjPanel9 = new Panel();
			ivjPanel9.setName("Panel9");
			ivjPanel9.setLayout(getPanel9BorderLayout());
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
			ivjTAbi.setColumns(10);
			ivjTAbi.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
			ivjTAbi.setSelectionEnd(0);
			ivjTAbi.setSelectionStart(0);
			// ValidaLunghezza(5) is attached for the 5-digit ABI; CAB, tax codes, CIN, account and
			// PIN attach 5, 16, 1, 12 and 10.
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
			ivjTCab.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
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
			ivjTCF11.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
			ivjTCF11.setSelectionEnd(0);
			ivjTCF11.setSelectionStart(0);
			// A limit of 16 fits a personal tax code; 11-character VAT numbers fit as well.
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
			ivjTCF21.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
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
			ivjTCin1.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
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
			ivjTConto1.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
			ivjTConto1.setSelectionEnd(0);
			ivjTConto1.setSelectionStart(0);
			// A limit of 12 matches the padding to 12 in preparaStringa and preparaAutentica.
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
			ivjTextArea1.setFont(new java.awt.Font("monospaced", Font.BOLD, 12));
			ivjTextArea1.setEditable(false);
			ivjTextArea1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
			ivjTextArea2.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
			ivjTextArea3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			ivjTextArea3.setBackground(java.awt.Color.white);
			ivjTextArea3.setEditable(false);
			ivjTextArea3.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
			ivjTPin.setFont(new java.awt.Font("monospaced", Font.PLAIN, 16));
			ivjTPin.setSelectionEnd(0);
			ivjTPin.setSelectionStart(0);
			// The PIN is shown as '*'; controlloDatiInput requires exactly 10 characters.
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
 * The body is empty, so every Throwable passed by the builders and event wrappers stops here.
 */
private void handleException(Throwable exception)
{
	
}

public void help()
{
  String pagina = "";
  pagina = "help" + FS + "prepara1.html";
  // Opens help/prepara1.html under the JVM's working directory.
  Help.visualizza(System.getProperty("user.dir") + FS + pagina);
}

private String impostaData(String nomeFile)
{
  // On Windows this changes the JVM-wide default time zone before formatting, which affects every
  // later date in the process.
  String os = System.getProperty("os.name");

  if (os.startsWith("Win"))
  {

    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));

  }
  String datadaPassare = "";

  File in = new File(nomeFile);
  Date d = new Date(in.lastModified());
  // Last-modified time as "dd/MM/yyyy HH:mm". A missing file has time 0, which formats as the
  // epoch in the current zone.
  SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
  datadaPassare = formatter.format(d);
  return datadaPassare;
}
/**
 * Builds the header line passed to the signer: the record A tax code padded to 16, "FOL", record
 * A, and CRLF. For XML, record A comes from creaRecord_A; otherwise it is the first line of the
 * working copy. An IOException returns "", which cifra reports as 1001.
 */
private String impostaDati()
{
    LogError.getLogError().debug("Autentica - impostaDati: inizio ");


    String dati = "";
    String recA = "";

    File in = new File(fileDaAutenticare);

    try
    {
      if (fileXMLGestito && verificaXML)
        recA = creaRecord_A();
      else
        recA = leggiFile(fileDaAutenticare);

      // codice fiscale padded with blanks to 16 characters
      String spazi = "                     ";
      // The codice fiscale is trimmed and right-padded with blanks to exactly 16 characters, so
      // the trimmed value must be at most 16 long. For example, "ABC" gets 13 blanks. spazi holds 21
      // blanks, more than any pad needs.
      String cf1 = Aut.getCF_recA().trim() + spazi.substring(0, 16 - Aut.getCF_recA().trim().length());

      dati = cf1 + "FOL" + recA + "\r\n";
    }
    catch (IOException e)
    {
      return dati;
    }

    LogError.getLogError().debug("Autentica - impostaDati: fine dati <" + dati + ">");

    return dati;
}

private void impostaMessaggioFinale()
{
  // Reads the control version and date again so that creaLogAutentica logs them.
  Aut.controllaVersioneData();
  creaLogAutentica();

  getDInvia1();


  String dicit = leggiProfile2();

  ivjDInvia1.setLabelTitoloText("");
  ivjDInvia1.setLabel1Text(        "       E' stato predisposto in formato previsto per la trasmissione all'Agenzia ");
  ivjDInvia1.setLabel2Text(        "       delle Entrate il file contenente documenti di tipo                       ");
  ivjDInvia1.setLabel3Text(        "       \"" + dicit + "\":");
  // The output name is shortened to 50 characters for the label.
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

  getDInvia1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    getDInvia1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS) + 1));

  getDInvia1().setDettagli(testoDettagli);
  getDInvia1().show();
}
private void initConnections()
{

	// Registers this object for every button and dialog; actionPerformed and the window methods
	// dispatch by event source.
	addWindowListener(this);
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
	// The first size is replaced below; macOS gets a larger dialog.
	setSize(522, 317);
	setModal(true);
	setTitle("Prepara file");
	add(getPanel2(), "South");
	add(getPanel12(), "Center");
	add(getPanel16(), "North");
	initConnections();

	this.setSize(580, 325);

	if (System.getProperty("os.name").regionMatches(true, 0, "mac", 0, 3))
		this.setSize(670, 350);


}

public void inizializza()
{
  // Clears every input field and re-centres the dialog before it is reused.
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
   * True only for a non-empty string made of ASCII letters or blanks. For example, "X" is true,
   * and "È" and "" are false.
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
   * True only for a non-empty string of ASCII letters and digits.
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
   * Account characters: ASCII letters, digits, '-', '.' and blank. An empty string is false.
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
   * Uses Long.parseLong on the trimmed text. For example, " 007 " is true, while "", "1e5" and a
   * 20-digit number are false.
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
   * Returns the first line, or null for an empty file. The reader is closed on both paths; a
   * missing file rethrows FileNotFoundException.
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
  /**
   * Reads the code from columns 15-20 of the first line. It sets flagControllato only for codes
   * GLA knows, at the positions GLA gives. On any failure it shows an error and returns whatever
   * codiceFornitura holds at that point.
   */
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
      
      RigaCheLegge = In.readLine();
    
      // A blank first line leaves the code "", which callers such as showMessaggio treat as a
      // stop.
      if (!RigaCheLegge.equals(""))
      {	
        codiceFornitura = RigaCheLegge.substring(15, 20);
        System.err.println("leggiPrimoRecord codiceFornitura: " + codiceFornitura);
        startIndex = GLA.getStart(codiceFornitura, GestoreListaAutentica.FLAG_CONTROLLATO);
        endIndex = GLA.getEnd(codiceFornitura, GestoreListaAutentica.FLAG_CONTROLLATO);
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
    return codiceFornitura;
  }
	
	
	/**
	 * Legge l'intestazione del file XML indicato e ne ricava il codice fornitura,
	 * il codice fiscale e il tipo del fornitore.
	 * Restituisce "00000" o "" secondo l'esito della lettura, "XXXXX00000" in caso di XMLException.
	 **/
	private String leggiPrimoRecordXML(String fileDoc){
		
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
				// Result -2 becomes "00000" (unparsable XML), -1 becomes "" (no header). Both
				// return before any field other than the code is changed.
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
				
				GI_XML = hashXML.getIntestazione();
				
				codiceFornitura = GI_XML.getCodiceFornitura();
				codFiscFile = GI_XML.getCodiceFiscaleFornitore();
				
				tipoFornitore = GI_XML.getTipoFornitore();
				
				
				System.out.println("intestazione: " + GI_XML);
				System.out.println("codFiscFile: " + codFiscFile);
				
				System.out.println("codiceFornitura : " + codiceFornitura);
				
				System.out.println("tipoFornitore: " + tipoFornitore);
				
				// Only record type "X" marks the file as a handled XML file; any other type keeps
				// the fixed-record branches.
				if (GLA.getTipoRecord(codiceFornitura).equals("X")) {
					fileXMLGestito = true;
				} else{
					fileXMLGestito = false;
				}
				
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
	    // Reads prog/tipodic.txt twice. The first pass only learns whether any line's text after
	    // "##" equals tipoDocCodaut. The second fills the Choice with a placeholder, then one item
	    // per line (characters 16 up to "##"), fills listaDoc with the whole lines, and selects
	    // the matching item. It returns false on every path.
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

	      RigaCheLegge = In.readLine();

	      if (RigaCheLegge == null) return ret;

	      String textChoice = "";
	      while (RigaCheLegge != null) {
	        if (RigaCheLegge.substring(RigaCheLegge.indexOf("##") + 2).equals(tipoDocCodaut)) {
	          // +1 as in the second pass, so that a match on the first line is not taken for none
	          predefinito = getChoice1().getItemCount() + 1;

	        }

	        getChoice1().addItem(RigaCheLegge.substring(16, RigaCheLegge.indexOf("##")).trim());
	        listaDoc.addElement(RigaCheLegge.trim());

	        RigaCheLegge = In.readLine();
	      }
	      System.out.println("predefinito: " + predefinito);
	      // With no match the placeholder reads "Documento non riconosciuto"; otherwise it is
	      // blank and index 0 counts as "no choice".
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
	      getChoice1().addItem(textChoice + "                                                                              ");


	      while (RigaCheLegge != null) {
	        if (RigaCheLegge.substring(RigaCheLegge.indexOf("##") + 2).equals(tipoDocCodaut)) {
	          // Counted before the item is added, so the placeholder makes the count equal the new
	          // item's index. For example, a match on the third line gives index 3; if several
	          // lines match, the last one is selected.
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
	    // Scans every line of prog/codaut.txt, so the last line whose first five characters
	    // trimmed equal the code wins. For a line "ABC00 ... *Some text##XY" this returns "Some
	    // text". A missing file or a failure returns what was found so far.
	    String RigaCheLegge = "";
	    String riga = "";

	    File f = new File(CurrentDirectory.getRoot() + "prog"+FS+"codaut.txt");

	    if (!f.exists()) return riga;

	    try
	    {
	      
	      BufferedReader In = null;
	      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() +  "prog"+FS+"codaut.txt"));

	      RigaCheLegge = In.readLine();

	      if (RigaCheLegge == null) return riga;

	      
	      while (RigaCheLegge != null) {
	        if ((RigaCheLegge.substring(0,5)).trim().equals(codiceFornitura)) {
	          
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
	    // Same scan as leggiProfile2 but returns the trimmed text after "##", "XY" in the
	    // leggiProfile2 example; show uses it as tipoDocCodaut.
	    String RigaCheLegge = "";
	    String riga = "";

	    File f = new File(CurrentDirectory.getRoot() +  "prog"+FS+"codaut.txt");

	    if (!f.exists()) return riga;

	   
	    try
	    {
	      
	      BufferedReader In = null;
	      In = new BufferedReader(new FileReader(CurrentDirectory.getRoot() + "prog"+FS+"codaut.txt"));

	      RigaCheLegge = In.readLine();

	      if (RigaCheLegge == null) return riga;

	      
	      while (RigaCheLegge != null) {
	        if ((RigaCheLegge.substring(0,5)).trim().equals(codiceFornitura)) {
	          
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
    // Older loader: it matches the first two characters of each line with tipoDocCodaut and lists
    // everything from column 16. It adds a blank first item too, so indexes line up as in
    // leggiProfile.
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

      RigaCheLegge = In.readLine();
      if (RigaCheLegge == null) return ret;

      getChoice1().setSize(200, 50);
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
  
  
  /**
   * Standalone launch on a fresh Frame. A window-closer class is attached by reflection when
   * present, and its absence is ignored.
   */
  public static void main(String[] args) {		
    try {
      DAutenticaFileNew aDAutenticaFile1;
      aDAutenticaFile1 = new DAutenticaFileNew(new Frame());
      
      aDAutenticaFile1.setModal(true);
      try
      {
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
    // Stamps the working copy in a fixed order: code and reserved-area checks, PIN, then CIN flag
    // and bank data when needed, hash flag, computed hash and application version. Each failing
    // write shows its own 2001 text and removes the copy. After that it signs through cifra and
    // shows the final dialog.
    LogError.getLogError().debug("Prepara file - preparaAutentica: inizio");

    hashFile40 = "";
    String spazi = "                                     ";
    try
    {
      if (!getCodFornituraFinale(fileDaAutenticare)) {
        return;
      }
      if (!controllaAreaRiservata(fileDaAutenticare)) {
        return;
      }
      HashCodeRipemd HCR = new HashCodeRipemd(fileDaAutenticare);
      try
      {
        // The PIN is written before the hash is computed, so the 40-character code covers it.
        HCR.writePIN(getTPin().getText().trim());
        }catch (Throwable e) {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        getDErroreTesto1();
        centra(ivjDErroreTesto1, 120, 30);

        getDErroreTesto1().setTipoErrore(0);
        getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2001 - Scrittura PIN.");
        getDErroreTesto1().setTitle("Errore");
        ivjDErroreTesto1.show();
          deleteFileTempAut();
       
        return;
      }
      // Java groups && before ||, so this reads (V and final balance) or any L document, the same
      // set chiamaAutentica sends through the bank-data dialog.
      if ((tipoDoc.startsWith("V")) && (flagSaldoFinale) || tipoDoc.startsWith("L")) {
        String cin = cinForzato + "";
     String datoCin = "";
     try
        {
          Aut.writeCinForzato(cin);
        }
        catch (Throwable e) {
          getDElaborazioneInCorso1().dispose();
          getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
        // Pads the account to 12 characters; for example, "123" gets 9 blanks. spazi holds more
        // than 12 blanks.
        conto = conto + spazi.substring(0, 12 - conto.length());

        if (getTCin1().getText().trim().toUpperCase().equals("")) {
          datoCin = " ";
        }
        else {
          datoCin = getTCin1().getText().trim().toUpperCase();
        }

        // Same layout as preparaStringa: ABI, CAB, the padded account upper-cased, and the CIN or
        // a single blank.
        datiVers = getTAbi().getText().trim() + getTCab().getText().trim() + conto.toUpperCase() + datoCin;
        try
        {
          Aut.writeDatiVers_recA(datiVers);
        }
        catch (Throwable e) {
          getDElaborazioneInCorso1().dispose();
          getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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

      // Without a confirming control, HashCodeManager marks the copy's hash flag false before the
      // new code is computed.
      if (!classeOK)
      {
        LogError.getLogError().debug("Prepara file - preparaAutentica: l'hash non torna ed il controllo non e' installato");
        HashCodeManager hash = new HashCodeManager(fileDaAutenticare);
        hash.setHashFlag(false);
        hash.finalize();
      }

      try {
        hashFile40 = HCR.computeHash();
      }
      catch (Throwable ex) {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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

      // A blank code, or one not exactly 40 characters long, stops the flow before anything is
      // written.
      if ((hashFile40.trim().equals("")) || (hashFile40.trim().length() != 40)) {
        getDElaborazioneInCorso1().dispose();
        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
        getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
      getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
      // Read here: cifra deletes the temporary file the control version and date are read from.
      Aut.controllaVersioneData();
      int res = cifra();

      System.out.println("preparaAutentica:cifra");

    getDElaborazioneInCorso1().dispose();
    getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    // Dialog11 is closed for V1, V2 and L documents, the ones that went through the bank-data
    // step.
    if ((tipoDoc.equals("V1")) || (tipoDocumento.equals("V2")) || 
      (tipoDoc.startsWith("L"))) {
      getDialog11().dispose();
    }
    // The working copy is removed whatever cifra returned; a non-zero result then shows its
    // number.
    deleteFileTempAut();
    
    if (res != 0) {
      LogError.getLogError().debug("Prepara file - preparaAutentica: cifratura NON EFFETTUATA esito <" + res + ">");

      getDElaborazioneInCorso1().dispose();
      getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
      getDElaborazioneInCorso1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      getDErroreTesto1();
      centra(ivjDErroreTesto1, 120, 30);

      getDErroreTesto1().setTipoErrore(0);
      getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta.\n\n E' stato rilevato un errore durante\n il calcolo del codice di riscontro.\n Errore n. 2002.");
      getDErroreTesto1().setTitle("Errore");
      ivjDErroreTesto1.show();
    }
  }
	/**
	 * prepara il file per l'autenticazione
	 */
	private void preparaAutenticaXml() {
		// XML files already got PIN and hash through intestazioneST in controllaHashXML, and
		// creaRecord_A puts them in the header, so only signing and the final dialog remain.
		LogError.getLogError().debug("Prepara file - preparaAutenticaXml: inizio");
		try {
				int res = cifra();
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
		// Joins the 23-character bank string checked by Check_Cin. An empty CIN becomes one blank.
		String dati ="";
		String cin ="";
		String spazi = "                                     ";
		String conto = getTConto1().getText().trim();
		conto = conto + spazi.substring( 0, 12 - conto.length());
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
		// The four labels must already exist. getDControk11 builds them through getPanel15 and
		// getPanel51 during initialize.
		ivjLOk1.setText("");
		ivjLOk11.setText("");
		ivjLOk8.setText("");
		ivjLOk9.setText("");
	}
	/**
	 * Metodo richiamato per togliere i pannelli
	 */
	private void rimuoviPannelli() {
		// Removes all four parts of the tax-code panel so that each document type adds only those
		// it needs, in its own order.
		getPanel122().remove(getPanel54());
		getPanel122().remove(getPCF11());
		getPanel122().remove(getPanel42());
		getPanel122().remove(getPCF21());
	}
	/**
	 * metodo di esecuzione del Thread
	 */
	public void run() {
		// selAvanti starts this thread just before it opens the modal progress dialog, so these
		// steps run while that dialog blocks the event thread. The step errors report 3000 and
		// 3001.
		errorInvoke = false;
		fine = false;
		// Step 1 applies only when the hash check failed. verificaControllo may refuse the file or
		// run the control class, and it sets fine to stop.
		if (seq == 1) {
			try {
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
		// Step 2 also follows step 1 when fine is still false, after a further 3-second pause.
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
		// Reads the file named fileappo in the JVM's working directory and writes it to fileOut
		// with 10 bytes in front. Those bytes are the first ten of scriviHeader2's text, so that
		// text must be at least 10 bytes in the default encoding. For example, a 5000-byte input
		// gives a 5010-byte output.
		LogError.getLogError().debug("Autentica - scriviHeaderNew: inizio ");
		File fileAppo = new File("fileappo");
		int size = (int)fileAppo.length();
		byte[] temp = new byte[size];
		RandomAccessFile source = new RandomAccessFile("fileappo","r");
		source.read(temp);
		byte[] temp2 = new byte[size+10];
		String campoIdent="";
		campoIdent = Aut.scriviHeader2(f_uff, f_appl,fileFirmato);
		LogError.getLogError().debug("Autentica - scriviHeaderNew: testata <" + campoIdent + ">");
		byte d[] = campoIdent.getBytes();
		for(int i = 0; i < 10; i++) {
			temp2[i] = d[i];
		}
		for(int i = 0; i < size; i++) {
			temp2[i+10] = temp[i];
		}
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
		// The file is emptied before writing, so nothing of an earlier, longer text remains, and
		// only its owner may read or write it. writeBytes keeps only the low byte of each
		// character.
		tempUff = CurrentDirectory.getRoot()+"prog"+FS+"tempUff";
		File file = new File(tempUff);
		RandomAccessFile in = new RandomAccessFile(file,"rw");
		file.setReadable(false, false);
		file.setWritable(false, false);
		file.setReadable(true, true);
		file.setWritable(true, true);
		try {
			in.setLength(0);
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
		// The name check looks at the signed original for a signed input, at originale for L, C,
		// IN and X, and at nameFileIn otherwise.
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
			if (f.exists())
				f.delete();
			FileCopy FC=new FileCopy(nameFileIn);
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
		// The code is read again from the copy, since GLA decides below whether this code may be
		// prepared at all.
		if ( ! fileXMLGestito )
			leggiPrimoRecord(fileDaAutenticare);
		else
			leggiPrimoRecordXML(fileDaAutenticare);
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
		f_appl = "N";
		seq=1;
		System.out.println("prima di controllo");
		if ( ! fileXMLGestito )
			controlloOK = Aut.controlloHash();
		else {
			try {
				controlloOK = controllaHashXML();
			} catch (Throwable e) {
				e.printStackTrace();
				getDElaborazioneInCorso1().dispose();
				getDErroreTesto1();
				centra(ivjDErroreTesto1, 120, 30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto("La preparazione del file e' stata interrotta."
						+ "\n\n E' stato rilevato un errore durante"
						+ "\n il calcolo del codice di riscontro."
						+ "\n Errore n. 2001.");
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				deleteFileTempAut();
				fine = true;
				dispose();
				return;
			}
		}
		System.out.println("controlloOK: "+controlloOK);
		System.out.println("flagcontrollato: "+flagControllato);
		LogError.getLogError().debug("Prepara file - selAvanti: file controllato <" + controlloOK + ">");
		boolean controlloFlagInternet = false;
		// V1, V2, I1 and X documents with a valid hash must also carry control flag "1"; otherwise
		// they are refused here.
		if( (
				(tipoDoc.equals("V1"))
				||
				(tipoDoc.equals("V2"))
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
			// A valid hash goes straight to step 2 and skips the control class, as long as the
			// internet flag allows sending.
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
			// A documents other than AS use the analytic structure check; the others use the
			// fixed-record or XML check.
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
			// The thread starts before the modal progress dialog opens. run closes it through the
			// getter, and once show returns the field is cleared so the next run builds a new one.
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
		// UNI00 files need an explicit Continua before selAvanti runs. Annulla closes the dialog
		// and "back" returns to Dialog1.
		if (codiceFornitura.equals("UNI00"))  {
			String dicit = "";
			dicit=leggiProfile2();
			getDialog1().setVisible(false);
            getDAttenzioneContinua1();
			centra(ivjDAttenzioneContinua1, 60,30);
			getDAttenzioneContinua1().setTitle("Attenzione");
			getDAttenzioneContinua1().setLabel11Text("");
		    getDAttenzioneContinua1().setLabel12Text("   Attenzione!     Il file selezionato contiene documenti di tipo");
			getDAttenzioneContinua1().setLabel13Text("   \"" + dicit + "\":");
		    getDAttenzioneContinua1().setFontLabel13(new Font("dialog", Font.PLAIN, 14));
			getDAttenzioneContinua1().setLabel14Text("           "+ VLN.controllaLunghezza(nameFileIn, 46) + ".");
		    getDAttenzioneContinua1().setFontLabel14(new Font("dialog", Font.BOLD, 14));
			getDAttenzioneContinua1().setLabel15Text("   ");
			getDAttenzioneContinua1().setLabel16Text("");
		    getDAttenzioneContinua1().setLabel17Text("   Per procedere comunque alla predisposizione del file premere");
			getDAttenzioneContinua1().setLabel18Text("   \"Continua\", altrimenti premere \"Annulla\".");
		    getDAttenzioneContinua1().setSize(530,240);
			getDAttenzioneContinua1().setHelp(
					System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
			getDAttenzioneContinua1().show();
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
			// This runs after selAvanti returns, whatever its outcome. A PIN whose fifth character
			// is "0" has the PIN and the second code written to tempUff.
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
		// Same split as chiamaAutentica: fixed records are stamped here, XML files go straight to
		// signing.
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
		// Keeps the full path in pathFileIn and only the part after the last separator in
		// nameFileIn.
		pathFileIn = nome;
		nameFileIn = nome.substring(nome.lastIndexOf(FS)+1);
	}
	/**
	 * setta il nome del file proposto
	 * @param nome String
	 */
	private void setNomeFileProposto(String nome) {
		// Proposes at most 8 characters of the name without its extension. For example,
		// "LONGNAME1.txt" gives "LONGNAME" and "ab.c" gives "ab"; a dot at position 0 counts as no
		// extension.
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
  
  
    /**
     * Entry point of the flow. It chooses a file unless annulla is set, tests it for a signature,
     * and reads its supply code. It then loads the document types and opens this modal dialog.
     * Errors show a message and dispose the dialog; "" and "-1111" return quietly, their readers
     * having already reported.
     */
    public void show()
  {
    try {
      fileXMLGestito = false;
      LogError.getLogError().debug("Prepara file - show: inizio");
      System.out.println("Prepara file - show: inizio ");
      if (!annulla)
      {
        if(!showFD())
          return;
      }
      annulla = false;
    
      
      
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
		    return;
		  }
      //******************************************************************************************
      
      if(fileFirmato)
      	this.nameFileIn = fileInChiaro;

      
      codiceFornitura = getCodFornituraXML();

      // "00000" comes from an XML header that could not be parsed, and the dialog is closed.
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

      if (codiceFornitura.equals("") || codiceFornitura.equals("-1111")) {
        return;
      }


      LogError.getLogError().debug("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");
      System.out.println("Prepara file - show: codiceFornitura <" + codiceFornitura + ">");

      // tipoDocCodaut must be read before leggiProfile, which uses it to preselect the document
      // type.
      tipoDocCodaut = leggiProfile3();

      LogError.getLogError().debug("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");
      System.out.println("Prepara file - show: tipoDocCodaut <" + tipoDocCodaut + ">");


      loader = new LocalClassLoader(".");

      leggiProfile();

      // An unrecognised document is reported, but the dialog still opens so the user can choose a
      // type by hand.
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
      // super.show blocks until the dialog closes because it is modal; the following steps run
      // inside its button handlers.
      super.show();
    } catch (Throwable e) {
      LogError.getLogError().debug("Prepara file - show: Throwable");
      e.printStackTrace();
    }
  }


  private void showDialog2() {         
    // Bank fields are cleared each time. L documents list charges, the others dated balances, one
    // line per item from Aut.
    getTConto1().setText("");
    getTAbi().setText("");
    getTCab().setText("");
    getTCin1().setText("");
    if(tipoDocumento.startsWith("L")) {
      String listaSaldi = "";
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "La registrazione dei contratti comporter\u00e0 l'addebito di "+ Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea2().setText(listaSaldi);
    } else {
      String listaSaldi = "";
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "Saldo a debito del "+Aut.getDataSaldo(i).trim()+ " di " + Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea2().setText(listaSaldi);
    }
    getDialog2().setModal(true);
    centra(this,80,10);
    getDialog2().show();
  }

  /**
   * Returns false when the user cancels, after disposing this dialog. An empty or missing file
   * shows an error and calls show again, so the file dialog reopens. All dialog titles are then
   * set to "Prepara file - <name>".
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

    if(getFileDialog1().getFile() == null) {
      dispose();
    	flagAnnulla = 0;
      return false;
    }

    dirNameFileIn = getFileDialog1().getDirectory();
    nameFileIn = getFileDialog1().getDirectory() + getFileDialog1().getFile();

    LogError.getLogError().debug("Prepara file - nome file selezionato <"+nameFileIn+">");

    setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getFAutentica1().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDControk11().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDialog1().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDialog11().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
    getDialog2().setTitle("Prepara file - "+nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));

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
   * Fills Dialog1 with the tax code, file name and document description, then closes this dialog
   * and opens Dialog1. L, C, IN and X documents get their working copy in the input's folder and a
   * code derived from the type. An empty code from the record reader stops without opening
   * Dialog1.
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
    if(tipoDocumento.startsWith("L") || tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN"))
    	getLM2().setText("Codice fiscale del fornitore:");
    else
    	getLM2().setText("Codice fiscale del contribuente:");
    getLM3().setAlignment(Label.CENTER);
    getLM3().setFont(new Font("dialog", Font.BOLD, 14));
    getLM3().setText(getTCF11().getText().trim().toUpperCase());
    // An empty name switches to the "file not found" wording and disables Avanti.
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

        seq = 1;
      }
      String CF = "";
      if(!fileXMLGestito)
         CF = leggiPrimoRecord(nomeF);
      else
        CF = leggiPrimoRecordXML(nomeF);
      // An empty code means the first record could not be used, so the flow ends here with fine
      // set.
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
       if(CostantiGlobali.SistemaOp.equals("AIX") && System.getProperty("os.name").regionMatches(true, 0, "linux", 0, 5))
            getDialog1().setSize(600,300);
    dispose();
    getDialog1().show();
  }

  private void showMessaggioVers()
  {
    // Re-enables Dialog11's buttons, fills the contributor code, balances and bank coordinates,
    // hides the bank-data dialog and opens Dialog11.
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
      String listaSaldi = "";
      for(int i=0; i<Aut.getItemSaldo(); i++)
        listaSaldi += "La registrazione dei contratti comporter\u00e0 l'addebito di "+ Aut.getImportoSaldo(i).trim() + " " +Aut.getValutaSaldo(i).trim() + "\n";
      getTextArea3().setText(listaSaldi);
      getLM61().setText("Verificare se i dati precedentemente indicati sono corretti.");
      getLM61().setAlignment(Label.CENTER);
    } else {
      String listaSaldi = "";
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



	/**
	 * Fills the result dialog after a failed control. C, IN and X documents show the control
	 * class's own summary; the others show a fixed text. Continua is hidden for IN, for X when
	 * controlloXML is "esci", for C8, and for V whenever esitoControllo is not 0. chiamaControllo
	 * sets it to 1 before calling here, so a V file reaching this point never gets Continua.
	 */
	private void showRiepilogo() throws java.lang.Throwable {
		String testoArea = "";
		String riepilogo = "";
		String variab="del documento in esso contenuto.";
		if(tipoDocumento.equals("D2"))
			variab="di almeno un documento in esso contenuto.";
		try {
			if(tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("X")){
				CercaClasse cc = new CercaClasse();
				String classe = cc.getClasse(codiceFornitura,"C");
				System.out.println("restituisciRiepilogo ");
				ClassRunner CRRiepilogo = new ClassRunner(loader,classe,"restituisciRiepilogo");
				CRRiepilogo.setNumberOfArguments(0);
				CRRiepilogo.setNumArgConstructor(0);
				CRRiepilogo.createInstance();
				riepilogo = (String)CRRiepilogo.invokeMethod();
				testoArea = " Il controllo del file é stato completato.\n\n " + riepilogo;
				pulisciRighe();
				getLabel2().setText("");
				getTextArea1().setText(testoArea);			
			}
			else{
				pulisciRighe();
				getLabel2().setText("");
				testoArea="\n La preparazione del file e' stata interrotta.\n\n Nei dati indicati nel file che e' stato selezionato:\n      " + VLN.controllaLunghezza(originale,46) + "\n sono stati riscontrati alcuni errori che determinano\n lo scarto " + variab;
				getTextArea1().setText(testoArea);
			}
			ivjLOk1.setText("");
			ivjLOk8.setText("             Per visualizzare tutti gli errori riscontrati nel file selezionato");
			ivjLOk9.setText("             premere \"Visualizza\", per procedere comunque alla predisposizione");
			ivjLOk11.setText("             del file premere \"Continua\", altrimenti premere \"Annulla\". ");
			getBChiudi111().setVisible(true);
			
			// messaggio diverso in caso di IN.....: non e' possibile continuare
			if(tipoDocumento.startsWith("IN") && controlloXML!="esci"){
				ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
				ivjLOk11.setText("");
				getBChiudi111().setVisible(false);	
			}
			// Nel caso dell'XML con controllo in uscita non e' possibile continuare
			System.out.println("controlloXML: " + controlloXML);
			System.out.println("tipoDocumento: " + tipoDocumento);
			if(tipoDocumento.startsWith("X") && controlloXML=="esci"){
				System.out.println("esitocontrollo: " + esitoControllo);
				ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
				ivjLOk11.setText("");
				getBChiudi111().setVisible(false);	
			}

			// Per i C8 non si consente di procedere all'autenticazione
			if(tipoDocumento.startsWith("C8") && controlloXML!="esci"){
				ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
				ivjLOk11.setText("");
				getBChiudi111().setVisible(false);	
			}
			
			// Se il controllo dei V ritorna un errore non deve far partire la procedura di autenticazione.
			if(tipoDocumento.startsWith("V") && esitoControllo!=0){
				ivjLOk9.setText("             premere \"Visualizza\", altrimenti premere \"Annulla\". ");
				ivjLOk11.setText("");
				getBChiudi111().setVisible(false);	
			}
				
			getDControk11().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
			getDControk11().show();		


		} catch (java.lang.Throwable exc) {
			exc.printStackTrace();
			errorInvoke = true;
			// Sets errorInvoke and rethrows, so chiamaControllo's outer catch reports DOC - 02.
			throw exc;
		}
	}
	/**
	 * Shows the diagnostic file in the large-file viewer; a failure only sets errorInvoke.
	 */
	private void showVersamenti() {
		try {
			getDFileGiganti1().setNomeFile(nomedgn);
			getDFileGiganti1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
			getDFileGiganti1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
			getDFileGiganti1().show();
		} catch (java.lang.Throwable e) {
			errorInvoke = true;
		}
	}



	/**
	 * Builds the text for Dettagli from the form and Aut's balances, with a warning when the CIN
	 * was forced. Dialog11 is hidden while the modal details window is open and shown again
	 * afterwards.
	 */
	private void stampaDettagli() {
		String riga="";
		riga = riga + "   Si consiglia di verificare se i dati precedentemente indicati risultano \n   corretti.\n\n";

		riga = riga + "   CODICE FISCALE DEL CONTRIBUENTE : " + getTCF11().getText().trim().toUpperCase() + "\n\n";

		if (tipoDocumento.startsWith("L")){
			for(int i=0;i<Aut.getItemSaldo();i++)
				riga = riga + "   LA REGISTRAZIONE DEI CONTRATTI COMPORTERA' L'ADDEBITO DI " + Aut.getImportoSaldo(i).trim() + "  " + Aut.getValutaSaldo(i).trim() + "\n";
		}
		else{
			for(int i=0;i<Aut.getItemSaldo();i++)
				riga = riga + "   SALDO A DEBITO DEL " + Aut.getDataSaldo(i).trim() + "  DI  " + Aut.getImportoSaldo(i).trim() + "  " + Aut.getValutaSaldo(i).trim() + "\n";
		}
		riga = riga + "\n";
		riga = riga + "       - Codice ABI       :  " + getTAbi().getText().trim() + "\n";
		riga = riga + "       - Codice CAB       :  " + getTCab().getText().trim() + "\n";
		riga = riga + "       - Numero del conto :  " + getTConto1().getText().trim().toUpperCase() + "\n";
		riga = riga + "       - Codice CIN       :  " + getTCin1().getText().trim().toUpperCase() + "\n";
		riga = riga + "\n\n";

		if(cinForzato==2){	
			riga = riga + "   ATTENZIONE!   Il codice CIN \u00e8 errato.\n\n";
			riga = riga + "   Verificare attentamente la correttezza dei dati indicati\n";
			riga = riga + "   con quanto esposto nell'estratto conto.\n";
		}


		getDialog11().setVisible(false);
		
		getFVisual1().setTitle("Prepara file - " + nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1));
		getFVisual1().setTesto(riga);
		getFVisual1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "prepara1.html");
		getFVisual1().setModal(true);
		getFVisual1().show();

		getDialog11().setVisible(true);
	}
	/**
	 * Runs on the thread only when the hash check failed. V1, V2, D5 and I1 files (except CPM
	 * codes) are refused outright. Codes starting with "77", or with "U" and a number after
	 * position 3 above 0, must pass ControllaSoggetti. For example, "UNI05" is checked and "UNI00"
	 * is not. Otherwise the control class runs and sets classeOK.
	 */
	private void verificaControllo() {
		LogError.getLogError().debug("Prepara file - verificaControllo: inizio");
		classeOK=false;
		if(!controlloOK){
			if(tipoDoc.equals("V1") || tipoDoc.equals("V2") || tipoDoc.equals("D5") || (tipoDoc.equals("I1") && !codiceFornitura.startsWith("CPM"))){
				getDErrore1().setSize(450,159);
				getDialog1().dispose();
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("Il file che e' stato selezionato (" + codiceFornitura + ") non");
				ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
				ivjDErrore1.setRiga3("procedere al calcolo del codice di riscontro.");
				ivjDErrore1.setRiga4("");
				ivjDErrore1.show();
				getBHelp1().setEnabled(true);
				getDElaborazioneInCorso1().dispose();
				fine=true;
				return;

			}
			// A non-numeric tail after position 3 makes Integer.parseInt throw, which run reports
			// as error 3000.
			if(codiceFornitura.startsWith("77") || (codiceFornitura.startsWith("U") && Integer.parseInt(codiceFornitura.substring(3).trim())>0)){
				// Verifica se il file puo' essere inviato
				ControllaSoggetti CS = new ControllaSoggetti(fileDaAutenticare);
				LogError.getLogError().debug("Prepara file - verificaControllo: ControllaSoggetti esito <" + CS.inviaFile() + ">");
				if(!CS.inviaFile()){
					getDialog1().dispose();
					getDErroreTesto1();
					String text=" La preparazione del file e' stata interrotta.\n Errore: E - 27a \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
					centra(ivjDErroreTesto1,120,30);
					getDErroreTesto1().setTipoErrore(0);
					getDErroreTesto1().setTesto(text);
					getDErroreTesto1().setTitle("Errore");
					ivjDErroreTesto1.show();
					getBHelp1().setEnabled(true);
					getDElaborazioneInCorso1().dispose();
					fine=true;
					return;
				}
			}
			classeOK = chiamaControllo();
		}
		LogError.getLogError().debug("Prepara file - verificaControllo: fine");
		return;
	}
	/**
	 * Continues after Continua in the result dialog. C documents stop here when controlloXML is
	 * not "esci", and L or C documents stop with E-27 when it is. Any other document deletes the
	 * diagnostic, checks the internet flag with cleanup mode 2 and calls chiamaAutentica.
	 */
	private void verificaFlagInternet() {
		if(tipoDocumento.startsWith("C") && controlloXML!="esci"){
			return;
		}
		// Con controllo in uscita i file L e C non sono trasmissibili via Internet
			else if((tipoDocumento.startsWith("L") && controlloXML=="esci") || (tipoDocumento.startsWith("C") && controlloXML=="esci")){
				getDErroreTesto1();
				String text=" La preparazione del file e' stata interrotta.\n Errore: E - 27 \n\n Il file  selezionato non puo' essere trasmesso\n via Internet.";
				centra(ivjDErroreTesto1,120,30);
				getDErroreTesto1().setTipoErrore(0);
				getDErroreTesto1().setTesto(text);
				getDErroreTesto1().setTitle("Errore");
				ivjDErroreTesto1.show();
				deleteFileTempAut();
				fine=true;
				return;
			}
			else{
					deleteFileTemp();
					if(!controllaFlagInternet(2)){
						fine=true;
						return;
					}
					else{chiamaAutentica();}
		}
	}

	public void windowActivated(java.awt.event.WindowEvent e) {
		// Focus goes to Visualizza when the result dialog becomes active.
		if (e.getSource() == getDControk11())
			conn55(e);
	}

	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	/**
	 * Closing this dialog disposes it and deletes the diagnostic file. Closing the result dialog
	 * deletes the diagnostic before disposing it. The other dialogs are just disposed.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
		if (e.getSource() == this)
			conn0(e);
		if (e.getSource() == getDControk11())
			connEtoC13(e);
		if (e.getSource() == getDControk11())
			conn23(e);
		if (e.getSource() == getDialog1())
			connEtoM3(e);
		if (e.getSource() == getDialog11())
			connEtoM8(e);
		if (e.getSource() == getDialog2())
			connEtoM9(e);
		if (e.getSource() == this)
			connEtoC4(e);
		if (e.getSource() == getFAutentica1())
			connEtoM14(e);
	}

	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * When each dialog opens, focus goes to its main field or button: ABI, PIN, or the Avanti of
	 * Dialog1 or Dialog11.
	 */
	public void windowOpened(java.awt.event.WindowEvent e) {
		if (e.getSource() == getDialog11())
			connEtoM6(e);
		if (e.getSource() == getDialog1())
			connEtoM7(e);
		if (e.getSource() == getDialog2())
			connEtoM10(e);
		if (e.getSource() == this)
			connEtoM12(e);
	}
}
