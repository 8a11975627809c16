/*
 * Forwards each action event from the paste menu item to EquationEditor's static handler, together
 * with the editor it was built with.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasteMenuItemListener implements ActionListener {

    private final EquationEditor editor;


    PasteMenuItemListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.pasteMenuItemActionPerformed(editor, ae);
    }
}
