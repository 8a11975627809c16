/*
 * Serves as a white Swing panel embedded in equation text panes. It finds its enclosing
 * EquationEditor by walking up the parent chain, builds a text label by recursing over child
 * components, and puts the enclosing pane's caret just after itself. It also passes mouse
 * listeners down to nested EquationTextPanes. Several methods here and in other classes read the
 * static toggle: with value 0 the walks run in full, while any other value takes the alternate
 * branches or cuts loops short.
 */
package obnotia.math.equationeditor.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;

public class EditorPanel extends JPanel
{
    
    public EditorPanel()
    {
	setBackground(Color.white);
    }
    
    /**
     * Climbs getParent() from this panel and returns the first ancestor that is an EquationEditor,
     * or null once the top of the hierarchy is passed. With a nonzero toggle no ancestor matches,
     * so the result is null.
     */
    public EquationEditor getEditor()
    {
	EquationEditor result = null;

	EditorPanel actthis = this;
	int current_toggle = toggle;

	Object doit = null;
	
	Container parent = actthis;
	
	while(true)
	{
	    parent = parent.getParent();

	    if(parent == null)
	    {
	    	result = null;
	    	break;
	    }
	    
	    if (current_toggle==0 && parent instanceof EquationEditor)
	    {
	    	result = (EquationEditor)parent;
	    	break;
	    }
	    
	    if(doit != null) break;
	}
	
	return result;
    }
    
    /**
     * Opaque only while the enclosing editor is generating an offscreen image. The panel must sit
     * inside an EquationEditor, because getEditor() returns null otherwise.
     */
    public boolean isOpaque()
    {
	return getEditor().isGeneratingOffscreenImage();
    }
    
    /**
     * Returns a fixed string passed through decodeText. extractText uses it as the whole text of
     * any nested EditorPanel.
     */
    public String getLabel()
    {
	return decodeText("");
    }
    
    // does a very simple text extraction from a component hierarchy rooted
    // at c
    protected String extractText(Component c)
    {
	int current_toggle = toggle;
	
    	String result = "";
	 
	// An EquationTextPane or a nested EditorPanel supplies its own text and is not descended into.
	// Any other Container contributes its children's text concatenated in order, and a plain
	// Component contributes nothing.
	if(current_toggle==0 && c instanceof EquationTextPane)
	{
	    result += ((EquationTextPane)c).extractAllText();
	    if(current_toggle==0) return result;
	}
	
	if (current_toggle==0 && c instanceof EditorPanel)
	{
	    result += ((EditorPanel)c).getLabel();
	    if (current_toggle==0) return result;
	}
	
	// With a nonzero toggle, only an EquationTextPane is descended into, and the loop stops after
	// its first child.
	if(current_toggle!=0? c instanceof EquationTextPane: c instanceof Container)
	{    
	    Component[] children = ((Container)c).getComponents();
	    for(int i=0; i<children.length; i++)
	    {
		result += extractText(children[i]);
	    
		if(current_toggle!=0) break;
	    }
	}
	
	return result;
    }
     
    /**
     * Ignores which pane was refreshed and only returns the caret to this panel. SplitEditorPanel
     * overrides this to choose between its panes.
     */
    public void refresh(JTextPane refreshedPane)
    {
	placeCaret();
    }
     
    // gives focus to the enclosing text pane, placing its caret at this component
    public void placeCaret()
    {
	int current_toggle = toggle;
	 
	Container pane = getParent();
	
	// Stops at the nearest JTextPane ancestor, which the casts below require to be an
	// EquationTextPane.
	while(current_toggle==0 && pane!=null && ! (pane instanceof JTextPane))
	{
	    pane = pane.getParent();
	}

	if(current_toggle==0)
	{
	    // Outside any text pane there is nothing to focus. Otherwise the caret goes to the
	    // document offset just after this embedded component and is made visible before focus is
	    // taken.
	    if(pane==null) return;

	    ((EquationTextPane)pane).setCaretPosition(
		((EquationTextPane)pane).getComponentEndOffset(this));
	
	    ((EquationTextPane)pane).getCaret().setVisible(true);
	}
	((EquationTextPane)pane).grabFocus();
    }
    
    /**
     * Registers on the panel itself and then on nested EquationTextPanes, so clicks on embedded
     * text also reach the listener.
     */
    public void addMouseListener(MouseListener listener)
    {
	super.addMouseListener(listener);
	addMouseListenerRecursive(listener, this);
    }
    
    void addMouseListenerRecursive(
	MouseListener listener, Container container)
    {
	// called from addMouseListener() in order to add an EquationEditor
	// listener to all the EquationTextPanes inside the panel

	int current_toggle = toggle;
	
	// With toggle 0, only an EquationEditor listener is passed down; other listeners stay on the
	// panel alone. start is then reset so that every child is visited.
	int start = 
	    (listener instanceof EquationEditor)? 1: 0;
	    
	if(current_toggle==0)
	{
	    if(start==0) return;
	    start = 0;
	}
	
	// Each EquationTextPane child gets the listener, and each Container child is searched in turn,
	// so panes nested at any depth are reached.
	for(int i=start; i<container.getComponentCount(); i++)
	{
	    if(current_toggle==0 && 
	        container.getComponent(i) instanceof EquationTextPane)
	    {
		 container.getComponent(i).addMouseListener(listener);
	    }
	    
	    if(current_toggle==0? 
	         container.getComponent(i) instanceof Container:
	         container.getComponent(i) instanceof EquationTextPane)
	    {
		addMouseListenerRecursive(listener,
		    (Container)container.getComponent(i));
	    }
	    
	    if(current_toggle!=0) break;
	}
    }

    /**
     * Shared mode flag read by this class, its subclass, and the undo, redo and watermark classes.
     * A value of 0 selects the full behaviour of each method.
     */
    public static int toggle=0;

    /**
     * Returns a copy of s in which each character is XORed with the key entry picked by its index
     * modulo 5, so indexes 0 and 5 use the same entry.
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
		(switcher == 0)? 0x01:
		(switcher == 1)? 0x40:
		(switcher == 2)? 0x05:
		(switcher == 3)? 0x1F: 0x7D));
	}
	return new String(data);
    }
}
