package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class EditorToggleListener implements ActionListener {

    private final EquationEditor controller;

    EditorToggleListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.dispatchToggle(controller, actionEvent);
    }
}
