/*
 * Hands mouse-entered events to EquationEditor.matricesMouseEntered with the owning editor; all
 * other mouse callbacks keep MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MatricesHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    MatricesHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.matricesMouseEntered(owner, evt);
    }
}
