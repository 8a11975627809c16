/*
 * Passes each action event from the matrices button to EquationEditor's static handler, together
 * with the editor given at construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MatricesButtonListener implements ActionListener {

    private final EquationEditor editor;


    MatricesButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.matricesButtonActionPerformed(editor, ae);
    }
}
