package obnotia.math.equationeditor.formula;

/**
 * Marks the panes that remove themselves from their parent pane when they
 * are emptied with Delete or Backspace.
 */
public interface Editable {
}
