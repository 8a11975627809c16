package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hides the editor's open palettes when the pointer enters the clear-all button, through
 * EquationEditor.clearAllMouseEntered.
 */
class ClearAllHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ClearAllHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.clearAllMouseEntered(owner, evt);
    }
}
