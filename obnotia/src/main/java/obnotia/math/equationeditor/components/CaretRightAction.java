/*
 * Moves the caret one step right in the active equation editor, and ends input instead when the
 * caret is already at the end of the text. The pane resolves which EquationEditor the event
 * belongs to. The action then works on that editor's active text pane: it grows an existing
 * selection, or it moves a bare caret.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;

class CaretRightAction extends EditorAction
{
  /**
   * Used on each event to find the owning EquationEditor; the superclass holds its own reference
   * to the same pane.
   */
  private final EquationTextPane editor;

  public CaretRightAction(EquationTextPane paramEquationTextPane)
  {
    super(paramEquationTextPane, decode(""));
    this.editor = paramEquationTextPane;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // Both lookups return early on null, so a key press with no editor or no active pane does
    // nothing.
    EquationEditor localEquationEditor = this.editor.getEditorFromEvent(paramActionEvent, this);
    if (localEquationEditor == null)
      return;
    JTextPane localJTextPane = localEquationEditor.getActiveEditor();
    if (localJTextPane == null)
      return;
    int i = localEquationEditor.getActiveEditor().getCaretPosition();
    // Swing documents keep an implied trailing newline, so the end offset is one past the text.
    // For four characters it is 5, giving j = 4, and a caret at 4 ends input rather than moving.
    int j = localEquationEditor.getActiveEditor().getDocument().getEndPosition().getOffset() - 1;
    if (i >= j)
    {
      localEquationEditor.finishInput();
      return;
    }
    // With a selection, moveCaretPosition keeps the mark and extends the selection by one;
    // setCaretPosition below instead collapses it to a bare caret.
    if (localEquationEditor.getActiveEditor().getSelectionStart() != localEquationEditor.getActiveEditor().getSelectionEnd())
    {
      localEquationEditor.getActiveEditor().moveCaretPosition(localEquationEditor.getActiveEditor().getCaretPosition() + 1);
      return;
    }
    localEquationEditor.getActiveEditor().setCaretPosition(localEquationEditor.getActiveEditor().getCaretPosition() + 1);
  }

  /**
   * The key for index j is picked by j % 5, so index 7 uses the case 2 value. Running the result
   * through again restores the input, since XOR with the same key cancels.
   */
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    int j = 0;
    // XOR every character with a repeating five-value key
    while (j < i) {
      int k;
      switch (j % 5)
      {
      case 0:
        k = 63;
        break;
      case 1:
        k = 86;
        break;
      case 2:
        k = 100;
        break;
      case 3:
        k = 79;
        break;
      default:
        k = 6;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
      j++;
    }
    return new String(arrayOfChar);
  }
}
