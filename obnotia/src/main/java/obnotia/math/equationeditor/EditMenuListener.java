/*
 * Forwards action events from the Edit menu itself to EquationEditor.editMenuActionPerformed,
 * which reaches an empty handler; the menu's items carry their own listeners.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class EditMenuListener implements ActionListener {

    private final EquationEditor controller;

    EditMenuListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.editMenuActionPerformed(controller, actionEvent);
    }
}
