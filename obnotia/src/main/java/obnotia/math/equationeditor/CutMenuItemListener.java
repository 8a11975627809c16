/*
 * Ties the Edit menu's cut item to EquationEditor.cutMenuItemActionPerformed for its editor; the
 * selection is copied first and only then removed from the active pane.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class CutMenuItemListener implements ActionListener {

    private final EquationEditor controller;

    CutMenuItemListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.cutMenuItemActionPerformed(controller, actionEvent);
    }
}
