/*
 * Undoes the last edit in the undo manager shared by all EquationTextPanes. It then recomputes its
 * own enabled state and that of the pane's redo action, so each button reflects the shared
 * history.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotUndoException;

public class UndoAction extends AbstractAction
{
    private final EquationTextPane pane;
    
    public UndoAction(EquationTextPane p_pane)
    {
	super(decodeText(""));

	pane = p_pane;
	// Starts disabled until UndoListener reports an edit that can be undone.
	setEnabled(false);
    }
    
    public void actionPerformed(ActionEvent e)
    {
	// An undo that cannot be performed is ignored, and the enabled states are still recomputed
	// afterwards.
	try
	{
	    EquationTextPane.sharedStyles.editToBeUndone();
	    EquationTextPane.sharedStyles.undo();
	}
	catch(CannotUndoException ex) { }
		
	updateEnabled();
	pane.redoAction.updateEnabled();
    }
	 
    /**
     * Enabled exactly when the shared manager can undo while toggle is 0. With any other toggle
     * value it always ends disabled.
     */
    protected void updateEnabled()
    {
	if(EquationTextPane.sharedStyles.canUndo())
	{
	    setEnabled(true);
	    if(EditorPanel.toggle==0) return;
	}
	setEnabled(false);
    }
    
    private static String decodeText(String s)
    {
	char[] data = s.toCharArray();
	int limit = data.length;
		
	// XOR with a five-value repeating key
	for(int i = 0; i < limit; i++)
	{
	    int switcher = i % 5;
	    data[i] = (char)(data[i] ^ (
		(switcher == 0)? 0x1D:
		(switcher == 1)? 0x10:
		(switcher == 2)? 0x0F:
		(switcher == 3)? 0x2A: 0x26));
	}
	return new String(data);
    }
}
