/*
 * Forwards pointer-enter events on the arrows button to EquationEditor.arrowsMouseEntered, which
 * drops the absoluteMenu popup below the button.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ArrowsHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ArrowsHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.arrowsMouseEntered(owner, evt);
    }
}
