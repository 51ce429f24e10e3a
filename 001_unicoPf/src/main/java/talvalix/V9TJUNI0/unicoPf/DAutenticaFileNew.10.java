package talvalix.V9TJUNI0.unicoPf;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * Builds this dialog's nested AWT panel tree lazily. Each getPanelN creates its panel on first
 * call, caches it in its ivj field and returns that same panel on every later call. Every panel
 * gets a light gray background.
 */
public class DAutenticaFileNew extends Dialog implements ActionListener, WindowListener, Runnable {
	private Panel ivjPanel411 = null;
	private Panel ivjPanel51 = null;
	private Panel ivjPanel52 = null;
	private Panel ivjPanel3 = null;
	private Panel ivjPanel41 = null;
	private Panel ivjPanel53 = null;
	private Panel ivjPanel6 = null;
	private Panel ivjPanel71 = null;
	private Panel ivjPanel72 = null;
	private Panel ivjPanel731 = null;
	private Panel ivjPanel8 = null;
	private Panel ivjPanel7311 = null;
	private Panel ivjPanel23 = null;
	private Panel ivjPanel42 = null;
	private Panel ivjPanel54 = null;
	private Panel ivjPanel4 = null;
	private Panel ivjPanel5 = null;
	private Panel ivjPanel7 = null;
	private Panel ivjPanel24 = null;
	private Panel ivjPanel25 = null;
	private Panel ivjPanel26 = null;
	private Panel ivjPanel27 = null;
	private Panel ivjPanel28 = null;
	private Panel ivjPanel29 = null;

private Panel getPanel23() {
	if (ivjPanel23 == null) {
		try {
			// The field is set before the getPanel23() calls below, so those calls return this
			// same panel. If the assignment came after them, getPanel23 would keep calling itself
			// until the stack overflowed.
			ivjPanel23 = new Panel();
			ivjPanel23.setName("Panel23");
			ivjPanel23.setLayout(getPanel23FlowLayout());
			ivjPanel23.setBackground(Color.lightGray);
			// FlowLayout ignores the name passed as the constraint. Only the add order matters,
			// and it fixes the left-to-right order of the right-aligned row.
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
	// Unlike the panel getters, the layout getters cache nothing and build a new layout on each
	// call. If construction failed, null would be returned, and setLayout(null) switches the panel
	// to absolute positioning.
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
			// The 25-pixel horizontal gap applies between components and at both edges of each
			// row. getPanel24 adds no components itself.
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
			// In a GridLayout, add order is row order. Panel28 goes first, then LM12, LM21, and
			// LMTitolo in the bottom row.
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
			// Four rows for the four children added in getPanel25, each one fourth of the height.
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
			// Under BorderLayout, Panel19 takes all space left after Panel29, which keeps its
			// preferred height at the bottom.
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
			// Five rows for the five LM components added in getPanel27, so each gets one fifth of
			// the height in add order.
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
			// No layout manager and no children here. In Panel25 this panel only fills the first
			// of the four grid rows with blank space.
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
			// The no-argument GridLayout has 1 row and 0 columns.
			ivjPanel29GridLayout = new java.awt.GridLayout();
			// While rows stays nonzero, GridLayout ignores the column count, so children still go
			// in a single row. With only LM61 added, that child fills the panel.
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
			// Right alignment for a row of this layout. Each call returns a new object.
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
			// Five rows hold four children, so the fifth row stays empty. Each row gets one fifth
			// of the height, so the panel has a blank band at the bottom.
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
			// One row of two equal-width cells. Panel6 fills the left cell and Panel3 the right,
			// in add order.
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
			// Two rows. LCF21 goes on top and LCF2a1 below.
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
			// The no-argument GridLayout starts at 1 row and 0 columns.
			ivjPanel4GridLayout = new java.awt.GridLayout();
			// With 3 rows and 0 columns, the column count is derived as ceil(3 / 3) = 1. The three
			// labels in Panel4 stack vertically.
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
			// Label1 sits on top at its preferred height. Panel7 fills the rest.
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
			// Four rows for the four LOk components, placed top to bottom in add order.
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
			// Two equal rows. Panel5 goes on top and Panel4 below, so the label and text area
			// share half the height with the three labels.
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
			// Also five rows for four children, the same as Panel3. Side by side in Panel41, the
			// n-th row on each half gets the same height, so the two columns line up.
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
			// TextArea2 takes the center, so it absorbs any resizing. Panel14 and Panel17 keep
			// their preferred widths on the sides.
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
			// FlowLayout centers by default. LEFT pins TCab to the left edge of its row.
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
			// Left-aligned like Panel71, so TAbi starts at the same left edge in the Panel3
			// column.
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
}
