package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScriptHoverAdapter extends MouseAdapter {
    private final EquationEditor owner;

    ScriptHoverAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent evt) {
        EquationEditor.scriptMouseEntered(owner, evt);
    }
}
