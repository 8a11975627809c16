/*
 * Receives undoable edits, adds each one to the undo manager shared by all EquationTextPanes, and
 * refreshes the pane's undo and redo actions. It also keeps the latest edit as the pane's
 * pendingEdit.
 */
package obnotia.math.equationeditor.components;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

class UndoListener implements UndoableEditListener
{	 
    private final EquationTextPane pane;
    
    UndoListener(EquationTextPane editor)
    {
	pane = editor;
    }
    
    public void undoableEditHappened(UndoableEditEvent e)
    {
	EquationTextPane.sharedStyles.addEdit(e.getEdit());
		
	pane.undoAction.updateEnabled();
	pane.redoAction.updateEnabled();
		
	pane.pendingEdit = e.getEdit();
    }
}
