package obnotia.math.equationeditor.views.operators;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of view kind 28, which no pane selects yet: draws a plain
 * frame around the content.
 */
public class OperatorEquationViewM extends BaselineView {

  public OperatorEquationViewM(Element element, int axis) {
    super(element, axis);
  }

  public short getLeftInset() {
    return 4;
  }

  public short getRightInset() {
    return 4;
  }

  public short getTopInset() {
    return 3;
  }

  public short getBottomInset() {
    return 3;
  }

  public void paint(Graphics g, Shape s) {
    try {
      Rectangle r = s.getBounds();
      g.setColor(Color.black);
      g.drawRect(r.x+1, r.y+1, r.width-3, r.height-3);
      super.paint(g, s);
    } catch(Throwable t) {}
  }
}
