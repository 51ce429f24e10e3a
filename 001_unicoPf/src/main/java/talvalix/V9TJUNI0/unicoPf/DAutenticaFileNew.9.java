package talvalix.V9TJUNI0.unicoPf;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * AWT dialog whose components are all created lazily by private getters. Each getter catches any
 * Throwable and passes it to handleException instead of propagating it.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {

	private Label ivjLOk1 = null;
	private Label ivjLOk8 = null;
	private Label ivjLOk9 = null;
	private Panel ivjPanel12 = null;
	private Panel ivjPanel2 = null;
	private Panel ivjPanel10 = null;
	private Panel ivjPanel13 = null;
	private Panel ivjPanel15 = null;
	private Panel ivjPanel16 = null;
	private Panel ivjPanel18 = null;
	/**
	 * The file name fields start as empty strings rather than null, so the getters never return
	 * null before a value is set.
	 */
	private String nameFileIn = new String();
	private String nameFileGauge =  new String();
	private String nomeFileProposto = new String();
	private String nomeFileTitolo  = new String();
	private Panel ivjPanel21 = null;
	private Label ivjLM8 = null;
	private Label ivjLM9 = null;
	private Panel ivjPanel121 = null;
	private Panel ivjPanel22 = null;
	private Panel ivjPanel11 = null;
	private Label ivjLM81 = null;
	private Label ivjLM91 = null;
	private Panel ivjPanel211 = null;
	private Panel ivjPanel1 = null;
	private Panel ivjPanel111 = null;
	private Label ivjLOk11 = null;
	private Panel ivjPanel122 = null;
	private Panel ivjPanel14 = null;
	private Panel ivjPanel17 = null;
	private Panel ivjPanel19 = null;
	private Panel ivjPanel20 = null;
	private Label ivjLMTitolo = null;

	private Label getLM8() {
		if (ivjLM8 == null) {
			try {
				ivjLM8 = new java.awt.Label();
				ivjLM8.setName("LM8");
				ivjLM8.setText("");
				// Style 0 is Font.PLAIN. The label starts empty.
				ivjLM8.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM81.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM9.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLM91.setFont(new java.awt.Font("dialog", 0, 14));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLM91;
	}

	private Label getLMTitolo() {
		if (ivjLMTitolo == null) {
			try {
				ivjLMTitolo = new java.awt.Label();
				ivjLMTitolo.setName("LMTitolo");
				// Style 1 is Font.BOLD. The title is centered over the full width of its
				// container.
				ivjLMTitolo.setFont(new java.awt.Font("dialog", 1, 14));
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
				ivjLOk1.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLOk11.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLOk8.setFont(new java.awt.Font("dialog", 0, 14));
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
				ivjLOk9.setFont(new java.awt.Font("dialog", 0, 14));
				ivjLOk9.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLOk9;
	}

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
		// Lazy getter. The panel is built on the first call and cached, so every caller gets the
		// same instance. If anything after the constructor throws, the half-built panel stays
		// cached and is never rebuilt. If the constructor itself throws, the field stays null and
		// the next call tries again.
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(getPanel1FlowLayout());
				// The field is assigned before this call, so getPanel1() here returns the same
				// instance instead of recursing. Every lazy getter below depends on that order;
				// assigning the field only after configuring it would recurse without end.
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
				// This panel holds no cards, so nothing is shown until cards are added under their
				// names.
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
		// Not cached: each call builds a new layout. If construction throws, the error goes to
		// handleException and null is returned.
		java.awt.CardLayout ivjPanel10CardLayout = null;
		try {
			/* Create part */
			ivjPanel10CardLayout = new java.awt.CardLayout();
			// CardLayout hgap is the margin at the left and right edges of the visible card. With
			// 10, a card in a 300 px wide panel gets 280 px.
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
			// A no-argument GridLayout starts at 1 row and 0 columns. With 2 rows and 0 columns,
			// the column count follows from the number of children, so the two children stack
			// vertically.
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
			// An empty FlowLayout prefers a width of two hgaps, so this panel asks for 40 px while
			// it has no children.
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
				// Only CENTER is filled, so Panel51 takes the whole area of this panel.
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
			// As in Panel14, an hgap of 20 gives an empty panel a preferred width of 40 px.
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
				// An AWT component with no font of its own inherits its parent's, so the choice
				// gets this 14 pt plain font unless it sets one itself.
				ivjPanel18.setFont(new Font("dialog", Font.PLAIN, 14));
				ivjPanel18.setLayout(getPanel18FlowLayout());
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
			// Zero gaps let the choice sit flush against the panel edges. The default FlowLayout
			// adds 5 px on every side.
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
				// The west and east panels take their preferred widths, and the text area in
				// CENTER gets whatever width is left.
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
				// The order of the adds is the left-to-right order of the help button, the label
				// and the two buttons in the row.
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
			// While Panel20 has no children, its FlowLayout prefers a width of two hgaps, 2 × 25 =
			// 50 px. That width becomes the west margin beside the text area in Panel19.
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
			// Right alignment packs the help button, the label and the three buttons against the
			// right edge. Extra width goes to the left of them.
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
			// Right alignment keeps this row of buttons against the right edge when the dialog is
			// widened.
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
			// Right alignment, the same as the other button rows in Panel21 and Panel211.
			ivjPanel22FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjPanel22FlowLayout;
	}

}
