/*
 * An EquationTextPane that, after normal painting, draws a fixed caption in a yellow raised box at
 * its left edge near the bottom of the visible area. It builds text from its view tree by wrapping
 * each glyph run's trimmed, symbol-encoded text in fixed strings and appending the text of
 * embedded components.
 */
package obnotia.math.equationeditor.components;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.text.ComponentView;
import javax.swing.text.GlyphView;
import javax.swing.text.Segment;
import javax.swing.text.View;

import obnotia.math.equationeditor.Messages;

public class WatermarkPane extends EquationTextPane
{
    public String extractText(View view)
    {
	int current_toggle = EditorPanel.toggle;
	
	String result = decodeText("");
	
	// Looks only at the direct child views. A glyph run adds its trimmed text passed through
	// Messages.encodeSymbols between two fixed strings, and a component view adds
	// extractComponentText of its component. With a nonzero toggle it returns at the first child.
	for(int i=0; i<view.getViewCount(); i++)
	{
	    View subview = view.getView(i);
	    
	    if(current_toggle!=0) return result;
	    
	    if(current_toggle==0 && subview instanceof GlyphView)
	    {
		GlyphView glyphView = (GlyphView)subview;
		Segment segment = glyphView.getText(
		    subview.getStartOffset(), subview.getEndOffset());
		    
		    result +=
			decodeText("") +
			Messages.encodeSymbols(
			    segment.toString().trim()) + decodeText("") ;
	    }
	    
	    if(current_toggle!=0 || subview instanceof ComponentView)
	    {
		ComponentView componentView = (ComponentView)subview;
		result += extractComponentText(componentView.getComponent());		
	    }
	}
	    
	result += decodeText("");
	    
	return result;
    }
    
    public void paint(Graphics g)
    {
        int current_toggle = EditorPanel.toggle;

	super.paint(g);

	Rectangle clip = g.getClipBounds();
	// The clip is cleared so the caption can be drawn outside the current repaint region, and it
	// is restored after drawing.
	g.setClip(null);

	g.setFont(
	    new Font(decodeText(""),
		Font.BOLD, 18));

	Rectangle rect = getVisibleRect();
	int x1=rect.width+rect.x;
	int y1=rect.height+rect.y;

	FontMetrics metrics = g.getFontMetrics();
 
	String watermark = decodeText("");
	g.setColor(Color.yellow);
	// The box is 3 pixels wider than the caption. If the text height were 20, the box would run
	// from y1-40 down to y1-10, and the baseline below would sit at y1-20.
	g.fill3DRect(0, y1-2*metrics.getHeight(),
	    metrics.stringWidth(watermark)+3, metrics.getHeight()+10, true);
	
	g.setColor(Color.black);
	g.drawString(watermark, 0, y1-metrics.getHeight());

	g.setClip(clip);
	
	// With a nonzero toggle, every paint flips the shared pendingModeSwitch flag.
	if(current_toggle!=0)
	{
	    EquationTextPane.pendingModeSwitch =
		! EquationTextPane.pendingModeSwitch;
	}
    }
    
    /**
     * Returns a copy of s in which each character is XORed with the key entry selected by its
     * index modulo 5.
     */
    private static String decodeText(String s)
    {
	char[] data = s.toCharArray();
	int limit = data.length;
		
	// XOR with a five-value repeating key
	for(int i = 0; i < limit; i++)
	{
	    int switcher = i % 5;
	    data[i] = (char)(data[i] ^ (
		(switcher == 0)? 0x19:
		(switcher == 1)? 0x5F:
		(switcher == 2)? 0x24:
		(switcher == 3)? 0x45: 0x33));
	}
	
	return new String(data);
    }
}
