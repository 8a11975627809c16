/*
 * Shows a label and one formula pane side by side, wrapped in a centred FlowLayout panel with no
 * gaps inside a horizontal BoxLayout. The constructor creates mainPane first, because the label
 * copies its font. getAlignmentY then derives the main pane's baseline fraction and copies it onto
 * the label, so both align in the box. getLabel wraps the pane's formula text between literals
 * decoded by unscramble.
 */
package obnotia.math.equationeditor.cells;

import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.BaselineView;

public class DivergenceTemplate
    extends SplitEditorPanel
{
    JLabel label;

    public DivergenceTemplate()
    {
    	mainPane = new DivergenceOperandPane(this);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        JPanel sparePanel = new JPanel();
        sparePanel.setOpaque(false);

        JPanel labelPanel = new JPanel();
        labelPanel.setOpaque(false);
        sparePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        labelPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        label = new JLabel(unscramble(""), SwingConstants.CENTER);
        label.setFont(mainPane.getFont());

        labelPanel.add(label, unscramble(""));
        labelPanel.add(mainPane, unscramble(""));
        add(labelPanel, unscramble(""));

        mainPane.setOpaque(false);
        SuppressibleHighlighter mainPaneHighlighter = new SuppressibleHighlighter();
        mainPaneHighlighter.setDrawsLayeredHighlights(false);
        mainPane.setHighlighter(mainPaneHighlighter);

    }

    /**
     * Listeners go to the child panes, not to this panel. In mode 0 they go to mainPane when it is
     * set and then to auxPane, returning early when auxPane is null; in other modes they go to
     * mainPane only.
     */
    public void addFocusListener(FocusListener l)
    {
    	int mode = DefiniteIntegralTemplate.mode;
    	JTextPane focusC = mainPane;
        if (mode == 0)
        {
            if (focusC != null)
                mainPane.addFocusListener(l);
            focusC = auxPane;
            if (focusC == null)
                return;
        }
        focusC.addFocusListener(l);
    }


    public String getLabel()
    {
        return unscramble("")+
            ((BaseFormulaPane)mainPane).getFormulaText()+
            unscramble("")+
            unscramble("");
    }

    /**
     * Baseline position plus font height minus descent gives the baseline depth in the pane;
     * dividing it by this panel's preferred height gives the alignment, which the label also
     * takes.
     */
    public float getAlignmentY() {
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
        BaselineView rootView = (BaselineView) mainPane.getUI().getRootView(mainPane).getView(0);
        float a = (rootView.getBaseline() + fm.getHeight() - fm.getDescent()) / this.getPreferredSize().height;
        label.setAlignmentY(a);
        return a;
    }

    // Decodes an XOR-scrambled string literal.
    private static String unscramble(String s) {
		// The key char is picked by index mod 5, so it repeats every five positions and running
		// this twice returns the input.
		char[] chars = s.toCharArray();
		int len = chars.length;
		boolean valid = len > 0;
		if (valid)
		{
			for (int i = 0; i < len; i++) {
				chars[i] =(char)(chars[i] ^ (char)("7\1\13@V".charAt(i % 5)));
			}
		}
		return new String(chars);
	}

}
