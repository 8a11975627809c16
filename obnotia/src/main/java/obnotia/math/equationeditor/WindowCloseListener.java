/*
 * Routes the window-closing event to AdvancedEquationEditor.dispatchWindowClosing, which calls the
 * frame's private onWindowClosing and so exits the JVM; other window events are ignored.
 */
package obnotia.math.equationeditor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window adapter for AdvancedEquationEditor.
 */
class WindowCloseListener extends WindowAdapter {

    private final AdvancedEquationEditor editor;

    WindowCloseListener(AdvancedEquationEditor editor) {
        this.editor = editor;
    }

    public void windowClosing(WindowEvent windowEvent) {
        AdvancedEquationEditor.dispatchWindowClosing(editor, windowEvent);
    }
}
