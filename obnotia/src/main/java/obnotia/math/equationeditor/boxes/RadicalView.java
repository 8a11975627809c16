/*
 * Text view that draws a radical sign around its content and then lets BaselineView paint the
 * content inside the reserved insets.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

public class RadicalView extends BaselineView {

  public RadicalView(Element element, int axis) {
    super(element, axis);
  }

  /**
   * The 10-pixel left inset makes room for the stem and diagonal, whose top ends at x+12.
   */
  public short getLeftInset() {
    return 10;
  }

  public short getRightInset() {
    return 5;
  }

  public short getTopInset() {
    return 5;
  }

  /**
   * Given bounds (0,0,100,30), this draws the overbar from (12,3) to (100,3), a 3-wide stem from
   * (2,10) to (2,30), a diagonal from (3,30) up to (12,3), a tick at the right end, and a stub at
   * a third of the height. Antialiasing is then set back to the default before the content paints.
   */
  public void paint(Graphics g, Shape s) {
    try {
      Rectangle r;
      if(SubSuperscriptBox.instanceCount == 0) {
        if(s instanceof Rectangle)
          r = (Rectangle)s;
        else
          r = s.getBounds();
      }
      else
        r = s.getBounds();
      g.setColor(Color.black);
      g.drawLine(r.x+12,r.y+3,r.x+r.width,r.y+3);
      Stroke old = ((Graphics2D)g).getStroke();
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      BasicStroke stroke = new BasicStroke(3.0f);
      ((Graphics2D)g).setStroke(stroke);

      g.drawLine(r.x+2, r.y+r.height/3,r.x+2,
        r.y+r.height);
      ((Graphics2D)g).setStroke(old);

      g.drawLine(r.x+3,r.y+r.height,
          r.x+12, r.y+3);
      g.drawLine(r.x+r.width-1,r.y+3,r.x+r.width-1,r.y+5);
      g.drawLine(r.x,r.y+r.height/3,
          r.x+2, r.y+r.height/3);
      ((Graphics2D)g).setRenderingHint(
          RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      super.paint(g,s);
    } catch(Throwable t) {}
  }

}
