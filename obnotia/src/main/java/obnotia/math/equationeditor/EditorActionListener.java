/*
 * Forwards every action event to EquationEditor.dispatchAction, together with the editor given at
 * construction, and keeps no other state.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class EditorActionListener implements ActionListener {

    private final EquationEditor controller;

    EditorActionListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.dispatchAction(controller, actionEvent);
    }
}
