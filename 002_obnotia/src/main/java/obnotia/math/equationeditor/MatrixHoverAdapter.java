package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MatrixHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    MatrixHoverAdapter(EquationEditor originator) {
        this.owner = originator;
    }

    public void mouseEntered(MouseEvent e) {
        EquationEditor.matrixMouseEntered(owner, e);
    }
}
