/*
 * Hands mouse-entered events to EquationEditor.theoryMouseEntered with the owning editor; all
 * other mouse callbacks keep MouseAdapter's empty defaults.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TheoryHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    TheoryHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.theoryMouseEntered(owner, evt);
    }
}
