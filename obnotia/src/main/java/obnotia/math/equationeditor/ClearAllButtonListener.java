package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the clear-all button's action events to EquationEditor.clearAllButtonActionPerformed,
 * which empties the equation pane and makes it the insertion target again.
 */
class ClearAllButtonListener implements ActionListener {

    private final EquationEditor editor;


    ClearAllButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.clearAllButtonActionPerformed(editor, ae);
    }
}
