package obnotia.math.equationeditor.views.operators;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of view kind 22 (elements.fences.BracesExpression): draws
 * curly braces around the content.
 */
public class BracesView extends BaselineView {

  public BracesView(Element element, int axis) {
    super(element, axis);
  }

  public short getLeftInset() {
    return 10;
  }

  public short getRightInset() {
    return 10;
  }

  public void paint(Graphics g, Shape s) {
    try {
      Rectangle r = s.getBounds();
      int bottom = r.y+r.height-1;
      g.setColor(Color.black);
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      ((Graphics2D)g).draw(brace(r.x+5, 1, r.y, bottom));
      ((Graphics2D)g).draw(brace(r.x+r.width-6, -1, r.y, bottom));
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      super.paint(g, s);
    } catch(Throwable t) {}
  }

  /**
   * Returns a brace whose spine stands at x; its ends turn towards the
   * content (dir 1 for the opening brace, -1 for the closing one) and its
   * middle tip away from it.
   */
  private static GeneralPath brace(float x, int dir, float top, float bottom) {
    float middle = (top+bottom)/2;
    GeneralPath path = new GeneralPath();
    path.moveTo(x+3*dir, top);
    path.quadTo(x, top, x, top+3);
    path.lineTo(x, middle-3);
    path.quadTo(x, middle, x-3*dir, middle);
    path.quadTo(x, middle, x, middle+3);
    path.lineTo(x, bottom-3);
    path.quadTo(x, bottom, x+3*dir, bottom);
    return path;
  }
}
