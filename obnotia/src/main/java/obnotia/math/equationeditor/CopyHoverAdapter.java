package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Closes the editor's open palettes when the pointer enters the copy button, through
 * EquationEditor.copyMouseEntered.
 */
class CopyHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    CopyHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.copyMouseEntered(owner, evt);
    }
}
