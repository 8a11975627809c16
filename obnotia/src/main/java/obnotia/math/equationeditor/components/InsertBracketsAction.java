/*
 * Inserts brackets in the equation editor that owns the event. It resolves that editor through the
 * pane and calls its insertBrackets.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import obnotia.math.equationeditor.EquationEditor;

class InsertBracketsAction extends EditorAction
{
  private final EquationTextPane editor;

  public InsertBracketsAction(EquationTextPane paramEquationTextPane)
  {
    super(paramEquationTextPane, decode(""));
    this.editor = paramEquationTextPane;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // The pane maps the event to an editor; with no match, the key press is ignored and nothing is
    // inserted.
    EquationEditor localEquationEditor = this.editor.getEditorFromEvent(paramActionEvent, this);
    if (localEquationEditor != null)
      localEquationEditor.insertBrackets();
  }

  /**
   * The key cycles through five values by j % 5, so index 8 uses the case 3 value, and a second
   * pass with the same keys restores the text.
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
        k = 41;
        break;
      case 1:
        k = 125;
        break;
      case 2:
        k = 89;
        break;
      case 3:
        k = 18;
        break;
      default:
        k = 105;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
      j++;
    }
    return new String(arrayOfChar);
  }
}
