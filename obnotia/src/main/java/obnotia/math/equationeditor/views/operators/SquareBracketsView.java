/*
 * Reserves seven pixels per side and paints in each a full-height stroke with four-pixel serifs at
 * top and bottom pointing inwards, then the content.
 */
package obnotia.math.equationeditor.views.operators;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of view kind 21 (elements.fences.SquareBracketExpression):
 * draws square brackets around the content.
 */
public class SquareBracketsView extends BaselineView {

  public SquareBracketsView(Element element, int axis) {
    super(element, axis);
  }

  public short getLeftInset() {
    return 7;
  }

  public short getRightInset() {
    return 7;
  }

  public void paint(Graphics g, Shape s) {
    try {
      Rectangle r = s.getBounds();
      int bottom = r.y+r.height-1;
      int right = r.x+r.width-1;
      g.setColor(Color.black);
      g.drawLine(r.x+2, r.y, r.x+2, bottom);
      // For bounds (0,0,40,20) the left stroke is at x 2 with serifs to x 6, and the right stroke
      // is at x 37 with serifs from x 33, on rows 0 and 19.
      g.drawLine(r.x+2, r.y, r.x+6, r.y);
      g.drawLine(r.x+2, bottom, r.x+6, bottom);
      g.drawLine(right-2, r.y, right-2, bottom);
      g.drawLine(right-6, r.y, right-2, r.y);
      g.drawLine(right-6, bottom, right-2, bottom);
      super.paint(g, s);
    } catch(Throwable t) {}
  }
}
