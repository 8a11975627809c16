/*
 * Lays out an editable fraction, with a numerator pane stacked above a denominator pane, each
 * centered in its own transparent row, and a rule painted between them. Size and vertical
 * alignment are computed from the two panes' preferred sizes, so the box follows changes in either
 * pane. Focus listener routing, rule painting and caret moves in refresh all branch on
 * SubSuperscriptBox.instanceCount being zero.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

public class FractionBox extends SplitEditorPanel{

  /**
   * The numerator row is added before the denominator row, so it sits on top, and paint relies on
   * that when it places the rule just below mainPane's height.
   */
  public FractionBox() {
    setAlignmentY(0.5f);
    mainPane = new NumeratorPane(this);
    auxPane = new DenominatorPane(this);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    JPanel NPanel= new JPanel();
    JPanel DPanel= new JPanel();
    NPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0,0));
    DPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    add(NPanel, xorDecode(""));
    add(DPanel, xorDecode(""));
    NPanel.add(mainPane, xorDecode(""));
    DPanel.add(auxPane, xorDecode(""));
    mainPane.setOpaque(false);
    auxPane.setOpaque(false);
    SuppressibleHighlighter numHigh = new
               SuppressibleHighlighter();
    numHigh.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter denHigh = new
               SuppressibleHighlighter();
    denHigh.setDrawsLayeredHighlights(false);
    mainPane.setHighlighter(numHigh);
    auxPane.setHighlighter(denHigh);
    NPanel.setOpaque(false);
    DPanel.setOpaque(false);
  }

  public void afterNotify() {}

  /**
   * When instanceCount is zero, the listener goes to the numerator if it exists, then to the
   * denominator unless that is null; otherwise only the numerator gets it.
   */
  public void addFocusListener(FocusListener listener) {
    if(SubSuperscriptBox.instanceCount == 0) {
      if(mainPane != null)
        mainPane.addFocusListener(listener);
      if(auxPane == null)
	return;
        auxPane.addFocusListener(listener);
    } else
      mainPane.addFocusListener(listener);
  }

  /**
   * Children paint first so the rule lands on top. With instanceCount zero, a 1.5-wide stroke (1.0
   * above scroll level 2) draws a line two pixels below the numerator. For example, numerator
   * height 20 and width 50 give a line from (3,22) to (47,22). The old stroke is then restored.
   */
  public void paint(Graphics g) {
    super.paint(g);
    g.setColor(Color.black);
      BasicStroke rulerStroke = new BasicStroke(1.5f);
      Stroke oldStroke = ((Graphics2D)g).getStroke();
      if(SubSuperscriptBox.instanceCount == 0) {
	if(getScrollLevel()>2)
	  rulerStroke = new BasicStroke(1.0f);
      ((Graphics2D)g).setStroke(rulerStroke);
      g.drawLine(3, mainPane.getHeight() + 2, getWidth()- 3,
       mainPane.getHeight() + 2);
      ((Graphics2D)g).setStroke(oldStroke);
    }
  }

  /**
   * Builds the label from fixed literal pieces around the numerator's source and then the
   * denominator's source; both panes must be BaseFormulaPane instances for the casts.
   */
  public String getLabel() {
    getComponents();
    StringBuffer fmlB = new StringBuffer(xorDecode(""));
    fmlB.append(xorDecode(""));
    fmlB.append(((BaseFormulaPane)mainPane).getSource());
    fmlB.append(xorDecode(""));
    fmlB.append(xorDecode(""));
    fmlB.append(((BaseFormulaPane)auxPane).getSource());
    fmlB.append(xorDecode(""));
    fmlB.append(xorDecode(""));
    return fmlB.toString();
  }

  public Dimension getMaximumSize() {
    return new Dimension(Integer.MAX_VALUE,
        mainPane.getPreferredSize().height +
        auxPane.getPreferredSize().height + 4);
  }

  /**
   * Width is the wider pane plus horizontal insets, and height stacks both panes plus vertical
   * insets and 4 pixels; numerator 40x20, denominator 30x18 and zero insets give 40x42.
   */
  public Dimension getPreferredSize() {
    return new Dimension(mainPane.getPreferredSize().width >
        auxPane.getPreferredSize().width ?
	mainPane.getPreferredSize().width + getInsets().left + getInsets().right :
	auxPane.getPreferredSize().width + getInsets().left + getInsets().right,
        mainPane.getPreferredSize().height +
        auxPane.getPreferredSize().height + getInsets().top
        + getInsets().bottom + 4);
  }

  // determines the height level over the document baseline
  //additionally compensated by half the font ascent
  public float getAlignmentY() {
    // Example: numerator 20, denominator 18, zero insets and ascent 12 give 20 / (38 - 6) = 0.625.
    float numeratorHeight = mainPane.getPreferredSize().height;
    float denominatorHeight = auxPane.getPreferredSize().height;
    float fontAscent = getFontAscent();
    return (numeratorHeight /
     ((numeratorHeight + denominatorHeight +
                 getInsets().top + getInsets().bottom) -
		  (fontAscent /2.0f) ));
  }

  /**
   * With instanceCount zero, a pane other than the numerator just places the caret, while the
   * numerator hands the caret, shown at position 0, and focus to the denominator; otherwise the
   * given pane takes focus before placeCaret.
   */
  public void refresh(JTextPane pa) {
    if(SubSuperscriptBox.instanceCount == 0)
      if(pa != mainPane)
        placeCaret();
      else {
	((EquationTextPane)auxPane).setCaretPosition(0);
	((EquationTextPane)auxPane).getCaret().setVisible(true);
        ((EquationTextPane)auxPane).grabFocus();
      }
    else {
      ((EquationTextPane)pa).grabFocus();
      placeCaret();
    }
  }

  // XOR-decodes an encoded literal with a five-key cycle
  private static String xorDecode(String s) {
    // Works on the fresh array from toCharArray, XORing each character in place with a key chosen
    // by its position modulo 5, then builds a new string from it.
    char[] chars = s.toCharArray();
    int length = chars.length;
    int pos = 0;
    int pending;
    if(length == 1)
      pending = 0;
    else
      pending = 1;
    while(true) {
      if(pending != 0) {
        if(pos >= length)
          return new String(chars);
        pending = 0;
        continue;
      }
      char[] target = chars;
      int index = pos;
      while(true) {
        char ch = target[index];
        int key;
        switch(pos % 5) {
          case 0:
            key = 53;
            break;
          case 1:
            key = 7;
            break;
          case 2:
            key = 7;
            break;
          case 3:
            key = 3;
            break;
          default:
            key = 3;
            break;
        }
        target[index] = (char)(ch ^ key);
        pos++;
        if(length != 0) {
          pending = 1;
          break;
        }
        target = chars;
        index = length;
      }
    }
  }
}
