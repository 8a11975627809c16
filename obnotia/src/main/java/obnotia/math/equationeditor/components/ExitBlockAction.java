/*
 * Ends input in the equation editor that owns the event. It asks the pane for that editor and
 * calls finishInput on it.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import obnotia.math.equationeditor.EquationEditor;

class ExitBlockAction extends EditorAction
{
  private final EquationTextPane editor;

  public ExitBlockAction(EquationTextPane paramEquationTextPane)
  {
    super(paramEquationTextPane, decode(""));
    this.editor = paramEquationTextPane;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // The lookup receives both the event and this action. A null result means no editor applies,
    // and the key then does nothing.
    EquationEditor localEquationEditor = this.editor.getEditorFromEvent(paramActionEvent, this);
    if (localEquationEditor != null)
      localEquationEditor.finishInput();
  }

  /**
   * Each character is XORed with the value for its index modulo 5, so index 5 reuses the case 0
   * key and a second pass undoes the first.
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
        k = 32;
        break;
      case 1:
        k = 60;
        break;
      case 2:
        k = 59;
        break;
      case 3:
        k = 93;
        break;
      default:
        k = 106;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
      j++;
    }
    return new String(arrayOfChar);
  }
}
