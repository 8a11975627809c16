/*
 * Inserts a newline into the focused text component, except when that component is an equation
 * pane, where the key does nothing.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;

class NewLineAction extends EditorAction
{
  private final EquationTextPane editor;

  public NewLineAction(EquationTextPane paramEquationTextPane)
  {
    super(paramEquationTextPane, decode(""));
    this.editor = paramEquationTextPane;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // getFocusedComponent returns TextAction's last focused text component, so the check is
    // against that component rather than the event source.
    JTextComponent localJTextComponent = getFocusedComponent();
    if (localJTextComponent instanceof EquationTextPane)
      return;
    // replaceSelection removes any selected text first, or inserts at the caret when nothing is
    // selected.
    localJTextComponent.replaceSelection("\n");
  }

  /**
   * The key for index j comes from j % 5, so index 9 uses the default value, and XORing the output
   * again with the same keys restores it.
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
        k = 89;
        break;
      case 1:
        k = 125;
        break;
      case 2:
        k = 23;
        break;
      case 3:
        k = 12;
        break;
      default:
        k = 68;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
      j++;
    }
    return new String(arrayOfChar);
  }
}
