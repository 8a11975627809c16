/*
 * Connects the shared popup's cut entry to EquationEditor.cutPopupMenuItemActionPerformed, bound
 * to the editor whose buildPopupMenu call created that popup.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CutPopupMenuItemListener implements ActionListener {

    private final EquationEditor editor;


    CutPopupMenuItemListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.cutPopupMenuItemActionPerformed(editor, ae);
    }
}
