/*
 * Forwards each action event from the trig button to EquationEditor's static handler, together
 * with the editor it was built with.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrigButtonListener implements ActionListener {

    private final EquationEditor editor;


    TrigButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.trigButtonActionPerformed(editor, ae);
    }
}
