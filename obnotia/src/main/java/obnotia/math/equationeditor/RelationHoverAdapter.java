/*
 * Hands mouse-entered events to EquationEditor.relationMouseEntered with the owning editor; all
 * other mouse callbacks keep MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RelationHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    RelationHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.relationMouseEntered(owner, evt);
    }
}
