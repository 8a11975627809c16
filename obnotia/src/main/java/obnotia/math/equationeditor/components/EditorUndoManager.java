/*
 * Undo manager tied to an equation pane. It makes UndoManager's protected editToBeUndone and
 * editToBeRedone public and returns the same edits as the superclass.
 */
package obnotia.math.equationeditor.components;

import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

class EditorUndoManager extends UndoManager
{
  private final EquationTextPane editor;

  EditorUndoManager(EquationTextPane paramEquationTextPane)
  {
    this.editor = paramEquationTextPane;
  }

  public UndoableEdit editToBeRedone()
  {
    return super.editToBeRedone();
  }

  public UndoableEdit editToBeUndone()
  {
    return super.editToBeUndone();
  }
}
