package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the copy button's action events to EquationEditor.copyButtonActionPerformed, which copies
 * the active pane's selection to the clipboard.
 */
class CopyButtonListener implements ActionListener {

    private final EquationEditor editor;


    CopyButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.copyButtonActionPerformed(editor, ae);
    }
}
