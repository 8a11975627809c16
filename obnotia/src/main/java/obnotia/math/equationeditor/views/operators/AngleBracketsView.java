/*
 * Reserves eight pixels per side and draws each bracket as two antialiased strokes inside that
 * strip, then lets BoxView paint the content.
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
 * Section view of view kind 23 (elements.fences.AngleBracketExpression):
 * draws angle brackets around the content.
 */
public class AngleBracketsView extends BaselineView {

  public AngleBracketsView(Element element, int axis) {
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
      int bottom = r.y+r.height-1;
      int right = r.x+r.width-1;
      g.setColor(Color.black);
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      int middle = r.y+r.height/2;
      // For bounds (0,0,40,21), middle is 10 and right is 39: the left bracket runs
      // (7,0)-(2,10)-(7,20) and the right one (32,0)-(37,10)-(32,20).
      g.drawLine(r.x+7, r.y, r.x+2, middle);
      g.drawLine(r.x+2, middle, r.x+7, bottom);
      g.drawLine(right-7, r.y, right-2, middle);
      g.drawLine(right-2, middle, right-7, bottom);
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      // The hint has been set to its default value, not to whatever it was on entry, before the
      // content is painted.
      super.paint(g, s);
    } catch(Throwable t) {}
  }
}
