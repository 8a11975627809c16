/*
 * Builds a horizontal template made of an operand pane followed by a row that holds two smaller
 * formula panes and two labels, and routes editing among these panes. The static
 * DefiniteIntegralTemplate.mode, shared with the other templates, decides which panes get focus
 * listeners and which scrambled literals in insertText move editing to a pane. afterNotify keeps
 * the row panes four points below the operand font, and getLabel joins scrambled literals with the
 * text of all three panes.
 */
package obnotia.math.equationeditor.cells;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.BaselineView;
import obnotia.math.equationeditor.boxes.EditorCommand;

public class LimitTemplate
    extends SplitEditorPanel
    implements EditorCommand
{

    public LimitTemplate()
    {
    	mainPane = new LimitOperandPane(this);
    	leftField = new SpacingState(this);
    	rightField = new ArrowState(this);

        // BoxLayout ignores the string constraints passed to add, so the operand pane sits left of
        // the row panel only because it is added first.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        middleLabel = new JLabel("", JLabel.CENTER);
        label = new JLabel(unscramble(""), SwingConstants.CENTER);
        label.setFont(mainPane.getFont().deriveFont(Font.BOLD));
        JPanel panel = new JPanel();
        panel.setOpaque(false);

        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        panel.add(leftField, unscramble(""));
        panel.add(label, unscramble(""));
        panel.add(middleLabel, unscramble(""));
        panel.add(rightField, unscramble(""));
        add(mainPane, unscramble(""));
        add(panel, unscramble(""));

        mainPane.setOpaque(false);
        // Each pane gets its own SuppressibleHighlighter, because setHighlighter installs a
        // highlighter on the single component it is given.
        SuppressibleHighlighter mainPaneHighlighter = new SuppressibleHighlighter();
        mainPaneHighlighter.setDrawsLayeredHighlights(false);
        mainPane.setHighlighter(mainPaneHighlighter);

        SuppressibleHighlighter righgHighlighter = new SuppressibleHighlighter();
        righgHighlighter.setDrawsLayeredHighlights(false);
        leftField.setHighlighter(righgHighlighter);

        SuppressibleHighlighter leftHighlighter = new SuppressibleHighlighter();
        leftHighlighter.setDrawsLayeredHighlights(false);
        rightField.setHighlighter(leftHighlighter);

    }

    /**
     * super is never called, so this panel itself never gets the listener. In mode 0 the listener
     * goes to mainPane, rightField and leftField, each only if non-null. In any other mode it goes
     * to rightField alone, with no null check.
     */
    public void addFocusListener(FocusListener l)
    {
    	int mode = DefiniteIntegralTemplate.mode;
    	BaseFormulaPane focusC = rightField;
        if (mode == 0)
        {
            if (mainPane != null)
                mainPane.addFocusListener(l);
            if (focusC != null)
                rightField.addFocusListener(l);
            focusC = leftField;
            if (focusC == null)
                return;
        }
        focusC.addFocusListener(l);
    }

    /**
     * The cast requires mainPane to be an EquationTextPane. The pane texts come in the order
     * rightField, leftField, mainPane, between unscrambled literals.
     */
    public String getLabel()
    {
        return unscramble("")+
            unscramble("")+
            rightField.getFormulaText()+
            unscramble("")+            
            unscramble("")+
            leftField.getFormulaText()+
            unscramble("")+
            ((EquationTextPane)mainPane).extractAllText()+
            unscramble("");
    }

    public boolean isEnabledFor(EquationEditor ed)
    {
        return true;
    }

    public void activate(EquationEditor ed)
    {
    }

    /**
     * Trace: in mode 0 the first literal makes mainPane active, the second makes leftField active,
     * and the third hands focus to the enclosing editor; each match ends the checks. In any other
     * mode only the first literal is compared, and a match hands focus to the enclosing editor.
     * Text that matches nothing has no effect.
     */
    public void insertText(EquationEditor ed, String text)
    {
        int mode = DefiniteIntegralTemplate.mode;
        boolean matched = text.equals(unscramble(""));
        if(mode == 0)
        {
            if(matched)
            {
                EquationEditor.activeComponent=mainPane;
                return;
            }
            matched = text.equals(unscramble(""));
        }
        if(mode == 0)
        {
            if(matched)
            {
                EquationEditor.activeComponent=leftField;
                return;
            }
            matched = text.equals(unscramble(""));
        }
        if(matched)
            ed.focusEnclosingEditor(this);
    }

    public void afterNotify()
    {
        Font oldFont = mainPane.getFont();
        // deriveFont(float) sets the point size, so a 16-point operand gives 12-point row panes;
        // an operand of 4 points or less gives a non-positive size.
        Font newFont = oldFont.deriveFont((float)oldFont.getSize() - 4);
        leftField.setFont(newFont);
        rightField.setFont(newFont);
    }

    /**
     * Adds the operand pane's y in this panel, its root view baseline, and the font height minus
     * descent, then divides by the preferred height. For example, y 0, baseline 10, height 19 and
     * descent 4 give a numerator of 25. The root view's first child must be a BaselineView or the
     * cast fails.
     */
    public float getAlignmentY() {
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
        Point contentPoint = mainPane.getLocation();
        BaselineView rootView = (BaselineView) mainPane.getUI().getRootView(mainPane).getView(0);
        return (contentPoint.y + rootView.getBaseline() + fm.getHeight() - fm.getDescent()) / this.getPreferredSize().height;
    }
    JLabel label;
    JLabel middleLabel;
    public BaseFormulaPane leftField;
    public BaseFormulaPane rightField;

	// Decodes an XOR-scrambled string literal.
	private static String unscramble(String s) {
		char[] chars = s.toCharArray();
		int len = chars.length;
		boolean valid = len > 0;
		if (valid)
		{
			for (int i = 0; i < len; i++) {
				// Each character is XORed with the key character at index i mod 5, so the key
				// repeats every five characters and a second pass restores the input; an empty
				// input returns empty.
				chars[i] =(char)(chars[i] ^ (char)("!Z\f\31?".charAt(i % 5)));
			}
		}
		return new String(chars);
	}

}
