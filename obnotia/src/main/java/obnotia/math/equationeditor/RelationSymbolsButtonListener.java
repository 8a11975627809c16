/*
 * Forwards each action event from the relation-symbols button to EquationEditor's static handler,
 * together with the editor given at construction.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelationSymbolsButtonListener implements ActionListener {

    private final EquationEditor editor;


    RelationSymbolsButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.relationSymbolsButtonActionPerformed(editor, ae);
    }
}
