/*
 * Paints a bar along the top of its content with a short slanted tick rising at the right end,
 * then lets the superclass paint the content. A 1.5-pixel stroke draws the bar and a 1-pixel
 * stroke draws the tick. The stroke in force before the call is restored before the superclass
 * paints.
 */
package obnotia.math.equationeditor.decorations;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

public class BarWithRightTickView extends BaselineView{
   public BarWithRightTickView(Element element, int decl){
      super(element,decl);
   }
	/**
	 * Six covers the decoration's rows, from r.y down past the bar centred on r.y+3.
	 */
	public short getTopInset() {
		return 6;
	}

	public short getLeftInset() {
		return 0;
	}
	public short getRightInset() {
		return 0;
	}


   char openBrace = '{';
   char closeBrace = '}';
   double offset=-1;
   public void paint(Graphics g, Shape a) {
   	try{
   		Rectangle r;
	   	if(a instanceof Rectangle) {
	   		r = (Rectangle)a;
	   	}else{
	   		r = a.getBounds();
	   	}
	   	g.setColor(Color.black);
      Stroke oldStroke = ((Graphics2D)g).getStroke();
      Stroke tmpStroke = new BasicStroke(1.5f);
      ((Graphics2D)g).setStroke(tmpStroke);
      g.drawLine(r.x, r.y+3, r.x+r.width, r.y+3);
      tmpStroke = new BasicStroke(1f);
      ((Graphics2D)g).setStroke(tmpStroke);
      // The tick runs from 7 pixels left of the right edge at r.y down to the bar's end at r.y+2.
      // With r.x=0 and width 30, that is (23, y) to (30, y+2).
      g.drawLine(r.x+r.width-7, r.y, r.x+r.width, r.y+2);
      ((Graphics2D)g).setStroke(oldStroke);
      super.paint(g,a);
   	}catch(Throwable t){
   	}
   }
}
