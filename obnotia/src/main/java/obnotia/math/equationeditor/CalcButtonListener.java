package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the calc button's action events to EquationEditor.calcButtonActionPerformed for its
 * editor; the button's palette is opened by hover, not by clicks.
 */
class CalcButtonListener implements ActionListener {

    private final EquationEditor editor;


    CalcButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.calcButtonActionPerformed(editor, ae);
    }
}
