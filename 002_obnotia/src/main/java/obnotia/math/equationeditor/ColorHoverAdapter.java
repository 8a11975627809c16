package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ColorHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ColorHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.colorMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.colorMouseExited(owner, evt);
    }
}
