/*
 * Forwards each action event from the open-file menu item to EquationEditor's static handler,
 * passing the editor given at construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenFileMenuItemListener implements ActionListener {

    private final EquationEditor editor;


    OpenFileMenuItemListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.openFileMenuItemActionPerformed(editor, ae);
    }
}
