/*
 * Links the shared context popup's copy entry to EquationEditor.copyPopupMenuItemActionPerformed,
 * for the editor whose buildPopupMenu call created that popup.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyPopupMenuItemListener implements ActionListener {

    private final EquationEditor editor;


    CopyPopupMenuItemListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.copyPopupMenuItemActionPerformed(editor, ae);
    }
}
