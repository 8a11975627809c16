/*
 * Reserves eight pixels per side and draws each parenthesis as an antialiased half ellipse, ten
 * pixels wide and as tall as the view.
 */
package obnotia.math.equationeditor.views.operators;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of view kind 20 (elements.fences.ParenthesisExpression): draws
 * round parentheses around the content.
 */
public class ParenthesesView extends BaselineView {

  public ParenthesesView(Element element, int axis) {
    super(element, axis);
  }

  public short getLeftInset() {
    return 8;
  }

  public short getRightInset() {
    return 8;
  }

  public void paint(Graphics g, Shape s) {
    try {
      Rectangle r = s.getBounds();
      int right = r.x+r.width-1;
      g.setColor(Color.black);
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // A start of 90 with extent 180 sweeps counterclockwise over the left half, and 270 with 180
      // over the right half. For bounds (0,0,40,20) the ellipse boxes span x 2-12 and 28-38, so
      // the curves reach in to x 7 and 33, beside content at x 8-31.
      g.drawArc(r.x+2, r.y, 10, r.height-1, 90, 180);
      g.drawArc(right-11, r.y, 10, r.height-1, 270, 180);
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      super.paint(g, s);
    } catch(Throwable t) {}
  }
}
