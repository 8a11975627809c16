/*
 * Forwards each action event from the open-file button to EquationEditor's static handler, passing
 * the editor it was built with.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenFileButtonListener implements ActionListener {

    private final EquationEditor editor;


    OpenFileButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.openFileButtonActionPerformed(editor, ae);
    }
}
