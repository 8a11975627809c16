/*
 * Paints a caret, an inverted V, over its content, with antialiasing switched on for its two
 * diagonal strokes. Afterwards the stroke is restored and the antialiasing hint is set to its
 * default value. The superclass then paints the content.
 */
package obnotia.math.equationeditor.decorations;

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

public class CaretView extends BaselineView{
   public CaretView(Element element, int decl){
      super(element,decl);
   }
	/**
	 * Five equals the caret's height: its feet sit at r.y+5 and its apex at r.y.
	 */
	public short getTopInset() {
		return 5;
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
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
      // The apex is at r.width/2+1, one pixel right of centre after integer division. With r.x=0
      // and width 20, the lines go from (0, y+5) up to (11, y) and down to (20, y+5).
      g.drawLine(r.x, r.y+5,r.x+r.width/2+1, r.y);//caret-left
      g.drawLine(r.x+r.width/2+1, r.y, r.x+r.width, r.y+5);//caret-right
      ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_DEFAULT);
      ((Graphics2D)g).setStroke(oldStroke);
      super.paint(g,a);
   	}catch(Throwable t){
   	}
   }
}
