package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SymbolGroupHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    SymbolGroupHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.symbolGroupMouseEntered(owner, evt);
    }

    public void mouseExited(MouseEvent evt) {
        EquationEditor.symbolGroupMouseExited(owner, evt);
    }
}
