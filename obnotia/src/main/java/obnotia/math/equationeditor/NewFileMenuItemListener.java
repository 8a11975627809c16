/*
 * Passes each action event from the new-file menu item to EquationEditor's static handler, along
 * with the editor supplied at construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewFileMenuItemListener implements ActionListener {

    private final EquationEditor editor;


    NewFileMenuItemListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.newFileMenuItemActionPerformed(editor, ae);
    }
}
