package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorActionRelay02 implements ActionListener {

    private final EquationEditor editor;


    EditorActionRelay02(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.editor_actionL(editor, ae);
    }
}
