/*
 * Sends the cut button's action events to EquationEditor.cutButtonActionPerformed, which copies
 * the selection to the clipboard and then deletes it.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CutButtonListener implements ActionListener {

    private final EquationEditor editor;


    CutButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.cutButtonActionPerformed(editor, ae);
    }
}
