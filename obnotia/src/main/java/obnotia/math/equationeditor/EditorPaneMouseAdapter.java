/*
 * Hides the editor's palette popups whenever a mouse button is released over the equation pane,
 * through EquationEditor.editorPaneMouseReleased.
 */
package obnotia.math.equationeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorPaneMouseAdapter extends MouseAdapter {
    private final EquationEditor owner;

    EditorPaneMouseAdapter(EquationEditor owner) {
        this.owner = owner;
    }

    public void mouseReleased(MouseEvent evt) {
        EquationEditor.editorPaneMouseReleased(owner, evt);
    }
}
