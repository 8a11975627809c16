/*
 * Acts as a Swing ChangeListener, forwarding each tab change event to
 * EquationEditor.tabbedPaneStateChanged with the editor it was created for.
 */
package obnotia.math.equationeditor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabbedPaneListener implements ChangeListener {

    private final EquationEditor editor;


    TabbedPaneListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void stateChanged(ChangeEvent e) {
        EquationEditor.tabbedPaneStateChanged(editor, e);
    }
}
