package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FontHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    FontHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.fontMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.fontMouseExited(owner, evt);
    }
}
