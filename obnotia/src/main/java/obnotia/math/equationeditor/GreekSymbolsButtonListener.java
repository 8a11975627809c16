/*
 * Hands every action event it receives, paired with the editor passed to its constructor, to a
 * static EquationEditor handler.
 */
package obnotia.math.equationeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GreekSymbolsButtonListener implements ActionListener {

    private final EquationEditor editor;


    GreekSymbolsButtonListener(EquationEditor editor0) {
        editor = editor0;
    }


    public void actionPerformed(ActionEvent ae) {
        EquationEditor.greekSymbolsButtonActionPerformed(editor, ae);
    }
}
