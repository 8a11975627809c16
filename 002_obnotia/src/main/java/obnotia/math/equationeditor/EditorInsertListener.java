package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class EditorInsertListener implements ActionListener {

    private final EquationEditor controller;

    EditorInsertListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.dispatchInsert(controller, actionEvent);
    }
}
