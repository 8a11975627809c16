/*
 * Hands mouse-entered events to EquationEditor.operatorsMouseEntered with the owning editor; all
 * other mouse callbacks keep MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OperatorsHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    OperatorsHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.operatorsMouseEntered(owner, evt);
    }
}
