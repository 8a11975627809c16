/*
 * Passes the arrows button's action events to EquationEditor.arrowsButtonActionPerformed for its
 * editor; the button's palette opens on hover instead.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ArrowsButtonListener implements ActionListener {

    private final EquationEditor editor;


    ArrowsButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.arrowsButtonActionPerformed(editor, ae);
    }
}
