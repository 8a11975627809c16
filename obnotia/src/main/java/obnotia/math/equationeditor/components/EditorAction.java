/*
 * Base text action for the equation editor's key bindings. It hands its name to TextAction and
 * keeps the pane it was built for, and subclasses supply the behaviour.
 */
package obnotia.math.equationeditor.components;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

class EditorAction extends TextAction
{
  private final EquationTextPane editor;

  public EditorAction(EquationTextPane paramEquationTextPane, String paramString)
  {
    super(paramString);
    this.editor = paramEquationTextPane;
  }

  /**
   * Does nothing; each subclass overrides it.
   */
  public void actionPerformed(ActionEvent paramActionEvent)
  {
  }

  /**
   * Makes TextAction's protected getTextComponent callable outside the subclass hierarchy.
   */
  public JTextComponent textComponentOf(ActionEvent paramActionEvent)
  {
    return super.getTextComponent(paramActionEvent);
  }
}
