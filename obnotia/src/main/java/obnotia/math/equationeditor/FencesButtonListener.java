/*
 * Relays each action event it receives to a static EquationEditor handler, together with the
 * editor given at construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FencesButtonListener implements ActionListener {

    private final EquationEditor editor;


    FencesButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.fencesButtonActionPerformed(editor, ae);
    }
}
