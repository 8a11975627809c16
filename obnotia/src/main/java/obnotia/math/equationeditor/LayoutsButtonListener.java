/*
 * Passes each action event, along with the editor captured at construction, to a static
 * EquationEditor handler.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LayoutsButtonListener implements ActionListener {

    private final EquationEditor editor;


    LayoutsButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.layoutsButtonActionPerformed(editor, ae);
    }
}
