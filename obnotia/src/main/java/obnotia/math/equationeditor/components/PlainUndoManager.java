/*
 * Undo manager that only makes UndoManager's protected editToBeUndone and editToBeRedone public,
 * returning the superclass results unchanged.
 */
package obnotia.math.equationeditor.components;

import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

class PlainUndoManager extends UndoManager
{
  public UndoableEdit editToBeRedone()
  {
    return super.editToBeRedone();
  }

  public UndoableEdit editToBeUndone()
  {
    return super.editToBeUndone();
  }
}
