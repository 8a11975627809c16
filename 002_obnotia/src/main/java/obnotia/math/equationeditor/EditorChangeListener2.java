package obnotia.math.equationeditor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class EditorChangeListener2 implements ChangeListener {

    private final EquationEditor editor;


    EditorChangeListener2(EquationEditor editor0) {
        editor = editor0;
    }


    public void stateChanged(ChangeEvent e) {
        EquationEditor.editor_change1(editor, e);
    }
}
