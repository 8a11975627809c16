/*
 * Routes the accents button's action events, with the editor it was built for, to EquationEditor's
 * static accentsButtonActionPerformed dispatcher.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccentsButtonListener implements ActionListener {

    private final EquationEditor editor;


    AccentsButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.accentsButtonActionPerformed(editor, ae);
    }
}
