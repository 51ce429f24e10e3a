package talvalix.V9TJUNI0.unicoPf;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.io.File;

/**
 * Dialog that builds its parts lazily: each getter creates its component on the first call and
 * returns the same instance afterwards. If a getter fails, the error goes to handleException and
 * the field keeps whatever was assigned before the failure.
 */
public class DAutenticaFileNew extends Dialog
				   implements ActionListener,WindowListener,Runnable {
				
	/**
	 * Platform name separator. It is used both to build the relative image paths and to cut the
	 * opening directory out of the root path.
	 */
	public static String FS = File.separator;

	private FileDialog ivjFileDialog1 = null;
	private Img ivjImg11 = null;
	private Label ivjLabel121 = null;
	private Label ivjLabel12121 = null;
	private Label ivjLCF11 = null;
	private Label ivjLCF3 = null;
	private Label ivjLCF3a = null;
	private Label ivjLabel1211 = null;
	private Label ivjLM1 = null;
	private Label ivjLM2 = null;
	private Label ivjLM3 = null;
	private Label ivjLM4 = null;
	private Label ivjLM5 = null;
	private Label ivjLM6 = null;
	private Label ivjLM10 = null;
	private Label ivjLM11 = null;
	private Label ivjLM7 = null;
	private Label ivjLabel1212 = null;
	private Label ivjLabel22 = null;
	private Label ivjLabel23 = null;
	private Label ivjLabel24 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel52 = null;
	private Label ivjLabel12111 = null;
	private Label ivjLM101 = null;
	private Label ivjLM12 = null;
	private Label ivjLM21 = null;
	private Label ivjLM61 = null;
	private Label ivjLM71 = null;
	private Label ivjLM121 = null;
	private Label ivjLabel231 = null;
	private Label ivjLabel2 = null;

	private Label ivjLabel11 = null;

	private Label ivjLabel1213 = null;
	private Label ivjLCF1121 = null;
	private Label ivjLCF11212 = null;
	private Label ivjLCF1122 = null;
	private Label ivjLCF12 = null;
	private Label ivjLCF21 = null;
	private Label ivjLCF2a1 = null;

	private FVisual ivjFVisual1 = null;

	private Label ivjLabel1 = null;
    
	private Label ivjLabel4 = null;
	private Label ivjLM0 = null;
	private Label ivjLM01 = null;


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
				// Overwritten by the directory computed from the root below. This value stays only
				// if the code below fails.
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				// Creates the native peer of this dialog before the file dialog is set up further.
				this.addNotify();

				ivjFileDialog1.setTitle("Controlla - Scegli il file");

				// The parent must be a Frame. If the cast throws, this assignment does not happen.
				// The field then keeps the dialog built above, with its title already set, and
				// that dialog is returned on this call and on every later one.
				ivjFileDialog1 = 
				new FileDialog((java.awt.Frame)getParent());

				ivjFileDialog1.setName("FileDialog1");
				ivjFileDialog1.setDirectory("");
				ivjFileDialog1.setLayout(null);
				
				//Valorizzo la directory di apertura
				String root = CurrentDirectory.getRoot();
				// Keeps the root up to and including the first separator found from index 1
				// onward. The search starts at 1 so that a leading separator is not matched. For
				// example, "/home/u/app" with "/" gives indexOf 5 and the directory "/home/", and
				// "C:\prog\x" with "\" gives indexOf 2 and "C:\". A null root throws here, and the
				// error is passed to handleException.
				ivjFileDialog1.setDirectory(
				     		root.substring(0, root.indexOf(FS,1)+1)
				     );
				ivjFileDialog1.setTitle("Controlla - Scegli il file");
				// show() on this dialog blocks the caller until the user closes it.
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
		// Built once. Later calls return the same modal window, with the size taken from the
		// screen at first use.
		if (ivjFVisual1 == null) {
			try {
				ivjFVisual1 = new FVisual(new Frame());
				ivjFVisual1.setName("FVisual1");
				// Same rule as the file dialog: if the parent is not a Frame, the cast fails and
				// the Frame-owned instance built above stays in the field, without the modal flag
				// and size set below.
				ivjFVisual1 = 
				new FVisual((java.awt.Frame)getParent());
				ivjFVisual1.setName("FVisual1");
				ivjFVisual1.setModal(true);

				// The size follows the current screen. For example, a 1024x768 screen gives an
				// 854x568 window.
				java.awt.Dimension sd =java.awt.Toolkit.getDefaultToolkit().getScreenSize();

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
		// Name, height and width must all be set before inizializza, which reads them. The image
		// loaded is the one named last.
		if (ivjImg11 == null) {
			try {
				ivjImg11 = new Img();
				ivjImg11.setName("Img11");
				// Paths are relative to the working directory and joined with the platform
				// separator, e.g. "img/info.gif" on Unix.
				ivjImg11.setNome(new StringBuffer("img").append(FS).append("info.gif").toString());
				ivjImg11.setAltezza(60);
				ivjImg11.setLarghezza(60);
				// Replaces the name set above, so only this file reaches inizializza.
				ivjImg11.setNome(new StringBuffer("img").append(FS).append("att2.gif").toString());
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
				// Style 1 is Font.BOLD and 0 is Font.PLAIN. The last argument is the point size.
				// The same convention holds for every label below.
				ivjLabel1.setFont(new java.awt.Font("dialog", 1, 14));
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
				ivjLabel11.setFont(new java.awt.Font("dialog", 0, 14));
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
				// Three spaces rather than an empty text.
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
				ivjLabel2.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLabel22.setFont(new java.awt.Font("dialog", 1, 12));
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
				ivjLabel23.setFont(new java.awt.Font("dialog", 1, 12));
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
				ivjLabel231.setFont(new java.awt.Font("dialog", 1, 12));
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
				ivjLabel24.setFont(new java.awt.Font("dialog", 1, 12));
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
				ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLabel3.setAlignment(java.awt.Label.CENTER);
				// This text and the one in getLabel52 are shown as two centred lines of one
				// sentence. Changing one means checking the other.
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
				ivjLabel52.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF11.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF1121.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLCF1121.setText("        di erede o tutore di persona fisica.");
			} catch (Throwable exception) {
				// Runs only when a step in the try block throws after the label exists. It then
				// shows this wording instead of the one set above.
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
				ivjLCF11212.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF1122.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF12.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF21.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF2a1.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLCF3.setFont(new java.awt.Font("dialog", 0, 14));
				// This line and getLCF3a and getLCF1121 form one sentence split across three
				// labels. They share a left alignment and the same leading spaces so the lines
				// stay in step.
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
				ivjLCF3a.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLCF3a.setText("        oppure di chi firma la dichiarazione o effettua il versamento in qualita' ");
				// Replaces the text set on the line above at once, so only this wording is ever
				// shown.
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
				// The font is set after the text. The order has no effect on the result: the label
				// ends up bold 12 point.
				ivjLM01.setFont(new java.awt.Font("dialog", 1, 12));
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
				ivjLM1.setFont(new java.awt.Font("dialog", 1, 12));
				// Starts empty. The text is expected to be set after creation, since the getter
				// only sets it once.
				ivjLM1.setText("");
				// Repeats the font already set above with the same values, so the visible result
				// is bold 12 point.
				ivjLM1.setFont(new java.awt.Font("dialog", 1, 12));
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
				ivjLM10.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM101.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM11.setFont(new java.awt.Font("dialog", 0, 14));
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
				// Unlike the other LM labels, no font is set here, so this label uses the
				// inherited font.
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
				ivjLM121.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM2.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM21.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM3.setFont(new java.awt.Font("dialog", 0,14));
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
				ivjLM4.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM5.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM6.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM61.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM7.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM71.setFont(new java.awt.Font("dialog", 0, 14));
			} catch (Throwable exception) {
				handleException(exception);
			}
		}
		return ivjLM71;
	}




}
