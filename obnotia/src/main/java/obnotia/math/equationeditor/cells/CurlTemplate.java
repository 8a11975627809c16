/*
 * Shows a label followed by one editable formula pane, both inside a centred FlowLayout panel with
 * no gaps, which sits in a horizontal BoxLayout. The constructor must create mainPane first,
 * because the label copies its font and every later method reads that pane. getPreferredSize and
 * getAlignmentY work as a pair: the alignment is the main pane's baseline depth divided by the
 * preferred height. The same fraction is pushed onto the label so that both line up on one
 * baseline inside the box.
 */
package obnotia.math.equationeditor.cells;

import java.awt.Dimension;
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

public class CurlTemplate extends SplitEditorPanel
{
  // decodes a string stored XOR-ed with a five-value key
  private static String xorString(String b)
  {
    char[] v = b.toCharArray();
    int m = 0;
    while (m < v.length)
    {
      // The key value cycles with period five by index, so indexes 0, 5 and 10 share one value;
      // XORing twice with the same value gives back the input char.
      int c = ((m % 5) == 0) ? (33) : (((m % 5) == 1) ? (88) : (((m % 5) == 2) ? (55) : (((m % 5) == 3) ? (13) : (25))));
      v[m] = ((char) (v[m] ^ c));
      m ++;
    }
    return new String(v);
  }

  JLabel titleLabel;

  public CurlTemplate()
  {
    mainPane = new CurlOperandPane(this);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    JPanel panel2 = new JPanel();
    panel2.setOpaque(false);
    panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    titleLabel = new JLabel(xorString(""), SwingConstants.CENTER);
    titleLabel.setFont(mainPane.getFont());
    titleLabel.setVerticalTextPosition(SwingConstants.CENTER);
    titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    panel2.add(titleLabel, xorString(""));
    panel2.add(mainPane, xorString(""));
    add(panel2, xorString(""));

    mainPane.setOpaque(false);
    SuppressibleHighlighter hl2 = new SuppressibleHighlighter();
    hl2.setDrawsLayeredHighlights(false);
    mainPane.setHighlighter(hl2);
  }

  /**
   * Registers the listener on the main pane instead of on this panel, so focus events come from
   * the edited text; in mode 0 a null main pane is skipped silently.
   */
  public void addFocusListener(FocusListener l)
  {
    JTextPane tp = mainPane;
    if (DefiniteIntegralTemplate.mode == 0)
    {
      if (tp == null)return;
      tp = mainPane;
    }
    tp.addFocusListener(l);
  }

  @Override
  public Dimension getPreferredSize()
  {
    // Width adds both parts plus 10 pixels and height is the taller part; for example, label 12x18
    // and pane 40x22 give 62x22.
    int maxHeight = Math.max(
            titleLabel.getPreferredSize().height, mainPane.getPreferredSize().height);

    return new Dimension(
            mainPane.getPreferredSize().width + titleLabel.getPreferredSize().width +
                    10,
            maxHeight);
  }

  public float getAlignmentY()
  {
    // Baseline offset plus font height minus descent is the main pane's baseline depth; for
    // example, offset 2, height 16 and descent 4 over a preferred height of 20 give 14/20 = 0.7,
    // which is also set on the label.
    FontMetrics tfm = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
    BaselineView bview =
            ((BaselineView) mainPane.getUI().getRootView(mainPane).getView(0));
    float localbaseline = (bview.getBaselineOffset() + tfm.getHeight() - tfm.getDescent());

    localbaseline /= getPreferredSize().height;
    titleLabel.setAlignmentY(localbaseline);
    return localbaseline;
  }

  public String getLabel()
  {
    return xorString("") + ((BaseFormulaPane) mainPane).getFormulaText() + xorString("") +
            xorString("");
  }
}
