/*
 * Sends every action event it receives, together with the editor stored at construction, to a
 * static EquationEditor handler.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogicSymbolsButtonListener implements ActionListener {

    private final EquationEditor editor;


    LogicSymbolsButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.logicSymbolsButtonActionPerformed(editor, ae);
    }
}
