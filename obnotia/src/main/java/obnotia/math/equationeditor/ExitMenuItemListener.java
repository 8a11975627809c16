/*
 * Forwards each action event to a static EquationEditor handler, passing along the editor given at
 * construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class ExitMenuItemListener implements ActionListener {

    private final EquationEditor controller;

    ExitMenuItemListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        // The handler is static, so the editor has to be passed with the event.
        EquationEditor.exitMenuItemActionPerformed(controller, actionEvent);
    }
}
