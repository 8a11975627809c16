package obnotia.math.equationeditor.elements.boxes;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Editor panel with an overscript pane (mainPane) stacked above its base
 * pane (auxPane); the inherited refresh moves from the overscript to the
 * base and then out of the box.
 */
public class OverscriptBox extends SplitEditorPanel
{
	public OverscriptBox () {
		mainPane = new BaseFormulaPane();
		auxPane = new BaseFormulaPane();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JPanel up = new JPanel();
		JPanel down = new JPanel();
		up.setOpaque(false);
		down.setOpaque(false);
		up.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		down.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		add(up);
		add(down);
		up.add(mainPane);
		down.add(auxPane);

		mainPane.setOpaque(false);
		auxPane.setOpaque(false);
		SuppressibleHighlighter hh1 = new SuppressibleHighlighter();
		hh1.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter hh2 = new SuppressibleHighlighter();
		hh2.setDrawsLayeredHighlights(false);
		mainPane.setHighlighter(hh1);
		auxPane.setHighlighter(hh2);
	}

	public void addFocusListener (FocusListener fl) {
		mainPane.addFocusListener(fl);
		auxPane.addFocusListener(fl);
	}

	/**
	 * Gives the base, then the overscript.
	 */
	public String getLabel () {
		return ((EquationTextPane)auxPane).extractAllText()
			+ ((EquationTextPane)mainPane).extractAllText();
	}

	/**
	 * Aligns on the baseline of the lower (base) pane relative to the combined height.
	 */
	public float getAlignmentY () {
		int upper = mainPane.getPreferredSize().height;
		int lower = auxPane.getPreferredSize().height;
		FontMetrics metric = Toolkit.getDefaultToolkit().getFontMetrics(auxPane.getFont());
		return ((upper + ((BaselineView) auxPane.getUI().getRootView(auxPane).getView(0)).getBaselineOffset() + metric.getAscent())
				/ (upper + lower));
	}

	/**
	 * Gives the upper (overscript) pane a font four points smaller than the base pane.
	 */
	public void afterNotify () {
		Font original = auxPane.getFont();
		Font adjusted = original.deriveFont((float)(original.getSize() - 4));
		mainPane.setFont(adjusted);

		DefaultStyledDocument sDoc = (DefaultStyledDocument)mainPane.getDocument();
		if (sDoc != null) {
			SimpleAttributeSet sAttrs = new SimpleAttributeSet();
			StyleConstants.setFontSize(sAttrs, adjusted.getSize());
			sDoc.setParagraphAttributes(0, sDoc.getLength(), sAttrs.copyAttributes(), false);
		}
	}
}
