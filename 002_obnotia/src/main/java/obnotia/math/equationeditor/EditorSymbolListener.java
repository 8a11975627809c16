package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for EquationEditor.
 */
class EditorSymbolListener implements ActionListener {

    private final EquationEditor controller;

    EditorSymbolListener(EquationEditor controller) {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        EquationEditor.dispatchSymbol(controller, actionEvent);
    }
}
