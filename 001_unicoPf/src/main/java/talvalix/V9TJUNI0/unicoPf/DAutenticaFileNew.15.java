package talvalix.V9TJUNI0.unicoPf;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import talvalix.V9TJU000.utility.LogError;
import talvalix.V9TJUNI1.autentica.AutenticaFile;

public class DAutenticaFileNew extends Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener, Runnable {
	public static String FS = java.io.File.separator;

	private String fileDaAutenticare="";
	private String originale="";

	private String controlloXML="";
	private int esitoControllo = 0;

	private DErrore ivjDErrore1 = null;
	private Label ivjLOk1 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private LocalClassLoader loader;
	protected String nomedgn;
	private String tipoDoc="";
	private String codiceFornitura="";
	private String tipoDocumento="";
	private String classe = "";

	private VerificaLunghezzaNome VLN = new VerificaLunghezzaNome();
	private String nameFileIn = new String();
	private DErroreTesto ivjDErroreTesto1 = null;

	private boolean errorInvoke = false;
	private boolean fine=false;
	private Label ivjLOk11 = null;
	private int cinForzato = 0;
	
	private AutenticaFile Aut = new AutenticaFile();
	private boolean classeOK=false;
	private boolean controlloOK=false;



	/**
	 * Fills and shows the summary dialog. C, IN and X documents get a summary from the class found
	 * for codiceFornitura and loaded through loader; every other type gets the discard message.
	 * Any failure sets errorInvoke and is rethrown to the caller.
	 */
	private void showRiepilogo() throws java.lang.Throwable {
		String testoArea = new String();
		String riepilogo = "";
		String variab="del documento in esso contenuto.";
		if(tipoDocumento.equals("D2"))
			variab="di almeno un documento in esso contenuto.";
		try {
			if(tipoDocumento.startsWith("C") || tipoDocumento.startsWith("IN") || tipoDocumento.startsWith("X")){
				CercaClasse cc = new CercaClasse();
				String classe = cc.getClasse(codiceFornitura,"C");
				System.out.println("restituisciRiepilogo ");
				// restituisciRiepilogo is called by reflection with no constructor or method
				// arguments, and its result is cast to String.
				ClassRunner CRRiepilogo = new ClassRunner(loader,classe,"restituisciRiepilogo");
				CRRiepilogo.setNumberOfArguments(0);
				CRRiepilogo.setNumArgConstructor(0);
				CRRiepilogo.createInstance();
				riepilogo = (String)CRRiepilogo.invokeMethod();
				testoArea = new StringBuffer(" Il controllo del file é stato completato.\n\n ").append(riepilogo).toString();
				pulisciRighe();
				getLabel2().setText("");
				getTextArea1().setText(testoArea);			
			}
			else{
				pulisciRighe();
				getLabel2().setText("");
				// The file name is passed through controllaLunghezza with a limit of 46 before it
				// is shown.
				testoArea=new StringBuffer("\n La preparazione del file e' stata interrotta.\n\n Nei dati indicati nel file che e' stato selezionato:\n      ").append(VLN.controllaLunghezza(originale,46)).append("\n sono stati riscontrati alcuni errori che determinano\n lo scarto ").append(variab).toString();
				getTextArea1().setText(testoArea);
			}
			// The default footer offers Visualizza, Continua and Annulla. The checks below replace
			// it with Visualizza and Annulla only, and hide getBChiudi111, for IN and C8 without
			// "esci", X with "esci", and V with a nonzero esitoControllo.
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
			System.out.println(new StringBuffer("controlloXML: ").append(controlloXML).toString());
			System.out.println(new StringBuffer("tipoDocumento: ").append(tipoDocumento).toString());
			if(tipoDocumento.startsWith("X") && controlloXML=="esci"){
				System.out.println(new StringBuffer("esitocontrollo: ").append(esitoControllo).toString());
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
				
			// Only the part after the last separator is shown. With FS "/" and nameFileIn
			// "dir/a.txt" the title ends in "a.txt"; with no separator, lastIndexOf gives -1 and
			// the whole name is kept.
			getDControk11().setTitle(new StringBuffer("Prepara file - ").append(nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1)).toString());
			getDControk11().show();		


		} catch (java.lang.Throwable exc) {
			exc.printStackTrace();
			errorInvoke = true;
			throw exc;
		}
	}
	/**
	 * A failure here only sets errorInvoke and is not rethrown.
	 */
	private void showVersamenti() {
		try {
			getDFileGiganti1().setNomeFile(nomedgn);
			getDFileGiganti1().setTitle(new StringBuffer("Prepara file - ").append(nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1)).toString());
			getDFileGiganti1().setHelp(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(FS).append("help").append(FS).append("prepara1.html").toString());
			getDFileGiganti1().show();
		} catch (java.lang.Throwable e) {
			errorInvoke = true;
		}
	}



	/**
	 * Builds the confirmation text from the entered fiscal code and bank fields, with one line per
	 * Aut saldo item. L documents word each item as a contract charge; the others word it as a
	 * debit balance with its date.
	 */
	private void stampaDettagli() {
		String riga="";
		riga = new StringBuffer(riga).append("   Si consiglia di verificare se i dati precedentemente indicati risultano \n   corretti.\n\n").toString();

		riga = new StringBuffer(riga).append("   CODICE FISCALE DEL CONTRIBUENTE : ").append(getTCF11().getText().trim().toUpperCase()).append("\n\n").toString();

		if (tipoDocumento.startsWith("L")){
			for(int i=0;i<Aut.getItemSaldo();i++)
				riga = new StringBuffer(riga).append("   LA REGISTRAZIONE DEI CONTRATTI COMPORTERA' L'ADDEBITO DI ").append(Aut.getImportoSaldo(i).trim()).append("  ").append(Aut.getValutaSaldo(i).trim()).append("\n").toString();
		}
		else{
			for(int i=0;i<Aut.getItemSaldo();i++)
				riga = new StringBuffer(riga).append("   SALDO A DEBITO DEL ").append(Aut.getDataSaldo(i).trim()).append("  DI  ").append(Aut.getImportoSaldo(i).trim()).append("  ").append(Aut.getValutaSaldo(i).trim()).append("\n").toString();
		}
		riga = new StringBuffer(riga).append("\n").toString();
		riga = new StringBuffer(riga).append("       - Codice ABI       :  ").append(getTAbi().getText().trim()).append("\n").toString();
		riga = new StringBuffer(riga).append("       - Codice CAB       :  ").append(getTCab().getText().trim()).append("\n").toString();
		riga = new StringBuffer(riga).append("       - Numero del conto :  ").append(getTConto1().getText().trim().toUpperCase()).append("\n").toString();
		riga = new StringBuffer(riga).append("       - Codice CIN       :  ").append(getTCin1().getText().trim().toUpperCase()).append("\n").toString();
		riga = new StringBuffer(riga).append("\n\n").toString();

		// The CIN warning is added only when cinForzato is 2.
		if(cinForzato==2){	
			riga = new StringBuffer(riga).append("   ATTENZIONE!   Il codice CIN \u00e8 errato.\n\n").toString();
			riga = new StringBuffer(riga).append("   Verificare attentamente la correttezza dei dati indicati\n").toString();
			riga = new StringBuffer(riga).append("   con quanto esposto nell'estratto conto.\n").toString();
		}


		// Dialog11 is hidden while the modal FVisual1 is open. show() on a modal dialog returns
		// only after it closes, so Dialog11 comes back afterwards.
		getDialog11().setVisible(false);
		
		getFVisual1().setTitle(new StringBuffer("Prepara file - ").append(nameFileIn.substring(nameFileIn.lastIndexOf(FS)+1)).toString());
		getFVisual1().setTesto(riga);
		getFVisual1().setHelp(new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(FS).append("help").append(FS).append("prepara1.html").toString());
		getFVisual1().setModal(true);
		getFVisual1().show();

		getDialog11().setVisible(true);
	}
	/**
	 * Runs only while controlloOK is false. A rejection sets fine and returns early; classeOK is
	 * reset on every call.
	 */
	private void verificaControllo() {
		LogError.getLogError().debug("Prepara file - verificaControllo: inizio");
		classeOK=false;
		if(!controlloOK){
			// V1, V2, D5 and I1 files whose supply does not start with CPM are refused as not
			// checked.
			if(tipoDoc.equals("V1") || tipoDocumento.equals("V2") || tipoDoc.equals("D5") || (tipoDoc.equals("I1") && !codiceFornitura.startsWith("CPM"))){
				getDErrore1().setSize(450,159);
				getDialog1().dispose();
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1(new StringBuffer("Il file che e' stato selezionato (").append(codiceFornitura).append(") non").toString());
				ivjDErrore1.setRiga2("risulta controllato. Non e' possibile");
				ivjDErrore1.setRiga3("procedere al calcolo del codice di riscontro.");
				ivjDErrore1.setRiga4("");
				ivjDErrore1.show();
				getBHelp1().setEnabled(true);
				getDElaborazioneInCorso1().dispose();
				fine=true;
				return;

			}
			// Supplies starting with 77, or with U and a number above zero from index 3 onward, go
			// through ControllaSoggetti. For U, the text from index 3 must parse as an integer, or
			// NumberFormatException propagates.
			if(codiceFornitura.startsWith("77") || (codiceFornitura.startsWith("U") && Integer.valueOf(codiceFornitura.substring(3).trim()).intValue()>0)){
				// Verifica se il file puo' essere inviato
				ControllaSoggetti CS = new ControllaSoggetti(fileDaAutenticare);
				// inviaFile is called once for the log and again for the decision.
				LogError.getLogError().debug(new StringBuffer("Prepara file - verificaControllo: ControllaSoggetti esito <").append(CS.inviaFile()).append(">").toString());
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
		}
		LogError.getLogError().debug("Prepara file - verificaControllo: fine");
		return;
	}
	/**
	 * C files without "esci" return with no action. L or C files with "esci" get error E - 27 and
	 * the temporary authentication files are deleted. All others have their temporary files
	 * deleted first, and chiamaAutentica runs only when controllaFlagInternet(2) returns true.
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
		if (e.getSource() == getDControk11())
			conn55(e);
	}

	public void windowClosed(java.awt.event.WindowEvent e) {
	}

	/**
	 * One event can trigger several handlers in this order. For this dialog, conn0 runs before
	 * connEtoC4; for DControk11, connEtoC13 runs before conn23.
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
