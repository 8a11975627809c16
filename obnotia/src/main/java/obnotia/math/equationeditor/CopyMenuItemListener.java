/*
 * Connects the Edit menu's copy item to EquationEditor.copyMenuItemActionPerformed, so choosing it
 * copies the active pane's selection just as the copy button does.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class CopyMenuItemListener implements ActionListener {

    private final EquationEditor controller;

    CopyMenuItemListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.copyMenuItemActionPerformed(controller, actionEvent);
    }
}
