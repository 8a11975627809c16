/*
 * Builds a template laid out left to right with no gaps inside one panel: a title label, a column
 * that stacks a disabled pane over an index-set pane, and an operand pane. addFocusListener and
 * insertText branch on the static DefiniteIntegralTemplate.mode, and each construction also
 * increments that mode while EquationTextPane.pendingModeSwitch is set. getAlignmentY measures to
 * the operand pane's baseline, afterNotify shrinks the column panes four points below the operand,
 * and getLabel joins scrambled literals with the index-set and operand text.
 */
package obnotia.math.equationeditor.cells;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.boxes.EditorCommand;
import obnotia.math.equationeditor.formula.BaselineView;

public class ProductOverIndexSetTemplate extends SplitEditorPanel implements EditorCommand {

    // variables declaration
    JLabel titleLabel, subLabel;
    public JTextPane disabledPane;
    public JTextPane indexSetPane;

	public ProductOverIndexSetTemplate() {

        super();
		
		setAlignmentY(0.6f);
        
		mainPane = new IndexedProductOperandPane(this);
		auxPane = new IndexedProductAuxPane(this);
		disabledPane = new IndexedProductBlankPane(this);
		indexSetPane = new IndexedProductIndexSetPane(this);

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

	        JPanel jPanel1 = new JPanel();
	        jPanel1.setOpaque(false);
	        JPanel jPanel2 = new JPanel();
	        jPanel2.setOpaque(false);
	        JPanel jPanel3 = new JPanel();
	        jPanel3.setOpaque(false);
	        jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

	        jPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
	        // A FlowLayout with zero gaps places the title, the column and the operand pane edge
	        // to edge.
	        jPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

	        titleLabel = new JLabel("", SwingConstants.CENTER);
	        // The title font is 15 points larger than the operand's, so 16 becomes 31.
	        titleLabel.setFont(mainPane.getFont().deriveFont((float)(mainPane.getFont().getSize() + 15)));

	        // The vertical box stacks panes in add order, so disabledPane sits above indexSetPane.
	        jPanel3.add(disabledPane, decrypt(""));
	        jPanel3.add(indexSetPane, decrypt(""));

	        jPanel2.add(titleLabel, decrypt(""));
	        jPanel2.add(jPanel3, decrypt(""));
	        jPanel2.add(mainPane, decrypt(""));
		add(jPanel2, decrypt(""));
		
		// Transparent panes without layered highlight painting
		mainPane.setOpaque(false);
		auxPane.setOpaque(false);
		SuppressibleHighlighter superscriptHighlight = 
			new SuppressibleHighlighter();
		superscriptHighlight.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter subscriptHighlight = 
			new SuppressibleHighlighter();
		subscriptHighlight.setDrawsLayeredHighlights(false);
		mainPane.setHighlighter(superscriptHighlight);
		auxPane.setHighlighter(subscriptHighlight);

		disabledPane.setOpaque(false);
		indexSetPane.setOpaque(false);
		SuppressibleHighlighter disabledHighlight = 
			new SuppressibleHighlighter();
		disabledHighlight.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter indexSetHighlight = 
			new SuppressibleHighlighter();
		indexSetHighlight.setDrawsLayeredHighlights(false);
		disabledPane.setHighlighter(disabledHighlight);
		indexSetPane.setHighlighter(indexSetHighlight);

		// disabledPane is neither editable nor enabled and has no border, so it takes space in the
		// column without taking input.
		disabledPane.setEditable(false);
		disabledPane.setEnabled(false);
		disabledPane.setBorder(null);
		// Every construction while the flag is set raises the shared static mode, after which
		// every template that tests for mode 0 takes its other branch.
		if (EquationTextPane.pendingModeSwitch) DefiniteIntegralTemplate.mode++;
	}
	
       
	/**
	 * Trace: in mode 0 the three blocks add the listener to mainPane, auxPane and indexSetPane,
	 * each if non-null. In any other mode only the last block's else runs, adding it to mainPane
	 * with no null check. disabledPane never gets the listener.
	 */
	public void addFocusListener(FocusListener l) {
		// Forward the listener to each pane that exists
		if (DefiniteIntegralTemplate.mode == 0) {
			if (mainPane != null) mainPane.addFocusListener(l);
		} if (DefiniteIntegralTemplate.mode == 0) {
			if (auxPane != null) auxPane.addFocusListener(l);
		} if (DefiniteIntegralTemplate.mode == 0) {
			if (indexSetPane != null) indexSetPane.addFocusListener(l);
		} else {
			mainPane.addFocusListener(l);
		}
	}
	
	/**
	 * The index-set text comes before the operand text, and both casts require EquationTextPane
	 * panes.
	 */
	public String getLabel() {
		
		String label = decrypt("");
		label += decrypt("");
		label += ((EquationTextPane)indexSetPane).extractAllText();
		label += decrypt("");
		label += ((EquationTextPane)mainPane).extractAllText();
		label += decrypt("");
		return label;
	}
	
	/**
	 * Returns the vertical alignment as a fraction of the preferred height,
	 * measured to the baseline of the main pane.
	 *
	 * @return Vertical alignment of this panel
	 */
	public float getAlignmentY() {
		
        int titleh = titleLabel.getPreferredSize().height;
		int mainh = mainPane.getPreferredSize().height;
		int disabledh = disabledPane.getPreferredSize().height;
		int trailingh = indexSetPane.getPreferredSize().height;

		FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(
				mainPane.getFont());
		// convertPoint is needed because mainPane sits inside jPanel2 rather than directly in this
		// panel; y 5, baseline offset 10 and ascent 14 give a numerator of 29.
		Point p2 = SwingUtilities.convertPoint(mainPane, 0, 0, this);
		return (p2.y + ((BaselineView) mainPane.getUI().getRootView(
				mainPane).getView(0)).getBaselineOffset() + fontMetrics.getAscent())
				/ getPreferredSize().height;
	}
	
	public void afterNotify() {

		Font f = mainPane.getFont();
		// deriveFont(float) sets the point size, so 16 becomes 12.
		f = f.deriveFont((float)(f.getSize() - 4));
		disabledPane.setFont(f);
		indexSetPane.setFont(f);
	}
	
	public boolean isEnabledFor(EquationEditor ee) {

		return true;
	}
	
	public void activate(EquationEditor ee) {
		
		
	}
	
	/**
	 * Trace: in mode 0 a match activates mainPane and returns. Other text also returns, unless
	 * mainPane is already active, in which case focus moves to the enclosing editor. In any other
	 * mode a match activates mainPane and focus then moves to the enclosing editor, as it does for
	 * any other text.
	 */
	public void insertText(EquationEditor ee, String s) {

		// Matching input selects the main pane; otherwise focus goes back to the enclosing editor
		if (s.equals(decrypt(""))) {
			EquationEditor.activeComponent = mainPane; if (DefiniteIntegralTemplate.mode == 0) return;
		} if (DefiniteIntegralTemplate.mode == 0 && EquationEditor.activeComponent != mainPane) return;
		ee.focusEnclosingEditor(this);
	}
	private static String decrypt(String encrypted) {
  	  char[] chars = encrypted.toCharArray();      
  	  // Each character is XORed with one of five constants chosen by its index mod 5, so the key
  	  // cycles every five characters and a second pass restores the input.
  	  for(int i=0, length=chars.length; i<length; i++) {
  		  switch(i % 5) {
  		  	case 0: chars[i]^=59; break;
  		  	case 1: chars[i]^=48; break;
  		  	case 2: chars[i]^=49; break;
  		  	case 3: chars[i]^=72; break;
  		  	default: chars[i]^=50; break;
  		  }
  	  }
  	  return new String(chars);
  }
}
