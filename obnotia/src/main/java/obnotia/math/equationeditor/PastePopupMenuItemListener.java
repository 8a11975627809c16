/*
 * Forwards each action event from the paste item of the popup menu to EquationEditor's static
 * handler, together with the editor given at construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PastePopupMenuItemListener implements ActionListener {

    private final EquationEditor editor;


    PastePopupMenuItemListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.pastePopupMenuItemActionPerformed(editor, ae);
    }
}
