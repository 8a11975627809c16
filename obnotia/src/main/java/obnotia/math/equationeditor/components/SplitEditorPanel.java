/*
 * Extends EditorPanel with a main and an auxiliary text pane. It measures its depth below the
 * nearest scroll pane, reads the size and ascent of the enclosing text pane's font, and on refresh
 * decides which pane gets focus. addNotify also gives subclasses a hook after the native peer
 * exists.
 */
package obnotia.math.equationeditor.components;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class SplitEditorPanel extends EditorPanel
{
    
    public JTextPane mainPane;
    public JTextPane auxPane;
    
    /**
     * Counts the non-scroll ancestors above this panel before the first JScrollPane and halves the
     * count by integer division. For example, two or three intermediate containers both give 1.
     * With a nonzero toggle it returns 1 or 0 depending only on whether the direct parent is a
     * JScrollPane.
     */
    protected int getScrollLevel()
    {
	int current_toggle = toggle;
	
	Container parent = getParent();
	
	int level = 0;
	int ch = 0;
	
	while(parent!=null)
	{
	    ch = (parent instanceof JScrollPane)? 1: 0;

	    if(current_toggle!=0) return ch;
	    
	    if(ch==1) break;
	    
	    parent = parent.getParent();
	    level++;
	    
	    if(current_toggle!=0) break;
	}
	
	return level/2;
    }
    
    /**
     * Ascent of the nearest JTextPane ancestor's font, falling back to
     * EquationTextPane.defaultFont when the panel is in no text pane.
     */
    protected int getFontAscent()
    {
	int current_toggle = toggle;
	
	Container parent = getParent();
	
	while(current_toggle==0 && parent!=null && !(parent instanceof JTextPane))
	{
	    parent = parent.getParent();
	}
	
	Font applicableFont = (current_toggle==0 && parent==null)?
	    EquationTextPane.defaultFont:
	    parent.getFont();
	    
	FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(
	    applicableFont);
	    
	return metrics.getAscent();	
    }
    
    /**
     * Point size of the nearest JTextPane ancestor's font, or 12 when there is none.
     */
    protected int getFontSize()
    {
	int current_toggle = toggle;
	
	Container parent = getParent();
	
	while(current_toggle==0 && parent!=null && !(parent instanceof JTextPane))
	{
	    parent = parent.getParent();
	}
	
	if(current_toggle==0 && parent==null) return 12;
	else
	{
	    return parent.getFont().getSize();
	}
    }
    
    /**
     * afterNotify runs only after super.addNotify(), so overrides can rely on the component being
     * displayable.
     */
    public void addNotify()
    {
	super.addNotify();
	afterNotify();
    }
    
    public void afterNotify()
    {
	// hook for subclasses, called after addNotify()
    }
    
    /**
     * With toggle 0, a refresh from any pane other than mainPane just returns the caret to this
     * panel. A refresh from mainPane moves focus to offset 0 of auxPane when auxPane has a parent,
     * and otherwise falls back to placeCaret().
     */
    public void refresh(JTextPane refreshedPane)
    {
        int current_toggle = toggle;
        
        if(current_toggle==0 && refreshedPane!=mainPane)
    	{
    	    placeCaret();
    	}
        else
        {
	    JTextPane targetPane = (current_toggle==0)? this.auxPane: refreshedPane;
	
	    if(targetPane!=null && targetPane.getParent()!=null)
	    {
		((EquationTextPane)auxPane).setCaretPosition(0);
		((EquationTextPane)auxPane).getCaret().setVisible(true);
		((EquationTextPane)auxPane).grabFocus();
		
		if(current_toggle==0) return;
	    }
	    placeCaret();
        }
    }
}
