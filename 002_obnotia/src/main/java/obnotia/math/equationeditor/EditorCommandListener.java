package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class EditorCommandListener implements ActionListener {

    private final EquationEditor controller;

    EditorCommandListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.dispatchCommand(controller, actionEvent);
    }
}
