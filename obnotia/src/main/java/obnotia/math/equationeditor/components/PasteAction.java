/*
 * Pastes from the clipboard. Equation panes go to the owning equation editor's pasteFromClipboard,
 * and any other focused text component uses Swing's own paste.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

import obnotia.math.equationeditor.EquationEditor;

class PasteAction extends EditorAction
{
  private final EquationTextPane editor;

  public PasteAction(EquationTextPane paramEquationTextPane)
  {
    super(paramEquationTextPane, decode(""));
    this.editor = paramEquationTextPane;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // getFocusedComponent returns TextAction's last focused text component, so routing depends on
    // that component and not on the event source.
    JTextComponent localJTextComponent = getFocusedComponent();
    if (!(localJTextComponent instanceof EquationTextPane))
    {
      localJTextComponent.paste();
      return;
    }
    // When the event maps to no editor, nothing is pasted.
    EquationEditor localEquationEditor = this.editor.getEditorFromEvent(paramActionEvent, this);
    if (localEquationEditor != null)
      localEquationEditor.pasteFromClipboard();
  }

  /**
   * Each character is XORed with the value for its index modulo 5, so a second pass with the same
   * keys undoes the first.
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
        k = 37;
        break;
      case 1:
        k = 79;
        break;
      case 2:
        k = 91;
        break;
      case 3:
        k = 61;
        break;
      default:
        k = 65;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
      j++;
    }
    return new String(arrayOfChar);
  }
}
