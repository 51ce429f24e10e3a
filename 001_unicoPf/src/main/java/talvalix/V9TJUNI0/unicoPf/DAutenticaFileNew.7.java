package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.RandomAccessFile;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJU000.utility.ReadXMLFileSAX;
import talvalix.V9TJUNI1.autentica.GestoreListaAutentica;

/**
 * Modal dialog for the file preparation step. Its child dialogs are created lazily and reused once
 * built.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener,Runnable {

private Dialog ivjDControk11 = null;
private DErrore ivjDErrore1 = null;
private DErrore ivjDErrore51 = null;
private String codiceFornitura="";
private String nameFileIn=new String();
private Panel ivjContentsPane = null;   

private Dialog ivjDialog1 = null;
private Dialog ivjDialog2 = null;
private DErroreTesto ivjDErroreTesto1=null;
private DInvia ivjDInvia1 = null;
private DAttenzioneContinua ivjDAttenzioneContinua1 = null;
private Panel ivjContentsPane1 = null;
private Dialog ivjDialog11 = null;
private DElaborazioneInCorso ivjDElaborazioneInCorso1 = null;
private talvalix.V9TJU000.utility.DFileGiganti ivjDFileGiganti1 = null;
private Dialog ivjFAutentica1 = null;
private DMessaggio2 ivjDMessaggio21 = null;
 
private ReadXMLFileSAX XMLfile= null;

/**
 * Gates the XML route in getCodFornituraFinale. getCodFornituraXML clears it when the file is not
 * usable as XML.
 */
private boolean fileXMLGestito= false; 
private GestoreListaAutentica GLA = new GestoreListaAutentica();
/**
 * Shared by both supply-code readers and overwritten on each call, so its value reflects the last
 * file examined.
 */
private boolean verificaXML = false;



	/**
	 * Reads the supply code of nomeFile into codiceFornitura and returns true only if
	 * GestoreListaAutentica accepts it. On rejection or error it shows the DErrore1 dialog before
	 * returning.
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
							
					// The XML route is taken only when the file parses as XML and fileXMLGestito
					// is set. Otherwise the first line is read as a fixed-width record.
					if( verificaXML && fileXMLGestito ) {
							verificaXML_absolute=XMLfile.absoluteXML();
							if(verificaXML_absolute) {
							codiceFornitura=leggiPrimoRecordXML(nomeFile);
							}
					}else{
					  In = new RandomAccessFile(nomeFile,"r");
					  new StringBuffer();
					  RigaCheLegge= In.readLine();
					  // il codice fornitura occupa le colonne 15-20 del primo record
					  if (!RigaCheLegge.equals("")) {
						// substring(15,20) yields the five characters at zero-based positions 15
						// to 19, so a first line shorter than 20 characters throws and ends in the
						// catch below with a false result.
						codiceFornitura=RigaCheLegge.substring(15,20);
					  }
					  In.close();
				  }
				  // Both routes end here. An empty or unrecognised code shows the same error as a
				  // read failure and yields false.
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
	 * Returns the supply code of nameFileIn, or an empty string on failure. It also overwrites
	 * verificaXML and may clear fileXMLGestito, which changes the route later taken by
	 * getCodFornituraFinale.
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
								// An XML file whose first record gives a blank code is reset to
								// non-XML, so the plain-text read below is tried on the same file.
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
					// The plain-text read runs only when all three flags are false. So a file that
					// is not XML while fileXMLGestito is still true returns an empty code without
					// reading any record.
					if (!verificaXML && !fileXMLGestito && !verificaXML_absolute) {
						In = new RandomAccessFile(nameFileIn, "r");
						new StringBuffer();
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
				// The field is assigned before these nested getContentsPane() calls, so they
				// return the panel under construction instead of recursing.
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
				getContentsPane1().add(getPanel25(), getPanel25().getName());
				getContentsPane1().add(getPanel26(), getPanel26().getName());
				getContentsPane1().add(getPanel27(), getPanel27().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane1;
	}



	/**
	 * Three rows for Panel25, Panel26 and Panel27, in the order they are added.
	 */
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
			// Thirteen rows, one for each label added: LM0, LM01 and LM1 to LM11.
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
					ivjDAttenzioneContinua1 = new DAttenzioneContinua((Frame)this.getParent());
					ivjDAttenzioneContinua1.setName("DAttenzioneContinua1");
				ivjDAttenzioneContinua1.setModal(true);
                getDAttenzioneContinua1().setSize(590,240);
                // A wider dialog is used only when the AIX setting is combined with a Linux
                // runtime.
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
				// On Windows the progress dialog is rebuilt with this dialog's parent as owner.
				// Elsewhere it stays attached to a standalone Frame.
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
			
				// The parent-owned replacement happens only on Windows. On other systems the
				// dialog keeps the standalone Frame created above as its owner.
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

				// These panels are added again to the replacement dialog below. An AWT component
				// has only one parent, so the second add moves them and only the parent-owned
				// dialog keeps them.
				getDialog1().add(getContentsPane(), "Center");
				getDialog1().add(getPanel21(), "South");

				// The dialog built above on a standalone Frame is discarded here. The one actually
				// returned is owned by this dialog's parent frame and takes its title.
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
				// The message text is set after the possible Windows replacement, so it reaches
				// the instance that is actually returned.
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

				ivjFAutentica1 = new Dialog((Frame)this.getParent());
				ivjFAutentica1.setName("FAutentica1");
				// Same layout as the discarded dialog above, but with a slightly smaller size,
				// widened to 550 on AIX with a Linux runtime.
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

}
