package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionRelay21 implements ActionListener {

    private final EquationEditor editor;


    EditorActionRelay21(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.editor_actionC2(editor, ae);
    }
}
