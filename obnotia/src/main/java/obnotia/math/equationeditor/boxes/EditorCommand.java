/*
 * Contract for commands run against an EquationEditor: callers can ask whether one is enabled,
 * activate it, or give it text to insert.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.EquationEditor;

public interface EditorCommand {
  public boolean isEnabledFor(EquationEditor ce);
  public void activate(EquationEditor ce);
  public void insertText(EquationEditor ce, String text);
}
