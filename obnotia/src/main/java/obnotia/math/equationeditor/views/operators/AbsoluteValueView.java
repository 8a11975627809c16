/*
 * Reserves five pixels on each side through the insets and paints one bar inside each strip before
 * BoxView paints the content between them.
 */
package obnotia.math.equationeditor.views.operators;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of view kind 24 (elements.fences.AbsoluteExpression): draws
 * a vertical bar on each side of the content.
 */
public class AbsoluteValueView extends BaselineView {

  public AbsoluteValueView(Element element, int axis) {
    super(element, axis);
  }

  public short getLeftInset() {
    return 5;
  }

  public short getRightInset() {
    return 5;
  }

  public void paint(Graphics g, Shape s) {
    try {
      Rectangle r = s.getBounds();
      int bottom = r.y+r.height-1;
      int right = r.x+r.width-1;
      g.setColor(Color.black);
      // For bounds (0,0,40,20) the bars stand at x 2 and 37 and run from y 0 to 19.
      g.drawLine(r.x+2, r.y, r.x+2, bottom);
      g.drawLine(right-2, r.y, right-2, bottom);
      super.paint(g, s);
    } catch(Throwable t) {}
  }
}
