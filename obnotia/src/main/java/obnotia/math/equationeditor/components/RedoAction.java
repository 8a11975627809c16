/*
 * Redoes the next edit in the undo manager shared by all EquationTextPanes. It then recomputes its
 * own enabled state and that of the pane's undo action, so the two buttons stay in step.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotRedoException;

public class RedoAction extends AbstractAction
{
    private final EquationTextPane pane;
    
    public RedoAction(EquationTextPane p_pane)
    {
	super(decodeText(""));

	pane = p_pane;
	// Starts disabled; UndoListener enables it once the shared history can redo.
	setEnabled(false);
    }
    
    public void actionPerformed(ActionEvent e)
    {
	// A redo that cannot be performed is ignored, and the enabled states below are still
	// recomputed.
	try
    	{
	    EquationTextPane.sharedStyles.editToBeRedone();
	    EquationTextPane.sharedStyles.redo();
	}
	catch(CannotRedoException ex) { }
		
	updateEnabled();
	pane.undoAction.updateEnabled();
    }
	 
    /**
     * Enabled exactly when the shared manager can redo while toggle is 0. With any other toggle
     * value it always ends disabled.
     */
    protected void updateEnabled()
    {
	if(EquationTextPane.sharedStyles.canRedo())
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
		(switcher == 0)? 0x70:
		(switcher == 1)? 0x52:
		(switcher == 2)? 0x59:
		(switcher == 3)? 0x71: 0x03));
	}
	return new String(data);
    }
}
