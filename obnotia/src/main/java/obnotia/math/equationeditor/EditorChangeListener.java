/*
 * Forwards each ChangeEvent to AdvancedEquationEditor.dispatchChange with the frame given at
 * construction, which passes it on to the frame's private onChange handler.
 */
package obnotia.math.equationeditor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Change listener for AdvancedEquationEditor.
 */
class EditorChangeListener implements ChangeListener {

    private final AdvancedEquationEditor editor;

    EditorChangeListener(AdvancedEquationEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        AdvancedEquationEditor.dispatchChange(editor, changeEvent);
    }
}
