/*
 * Forwards each action event from the print button to EquationEditor's static handler, together
 * with the editor it was built with.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintButtonListener implements ActionListener {

    private final EquationEditor editor;


    PrintButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.printButtonActionPerformed(editor, ae);
    }
}
