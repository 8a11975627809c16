/*
 * Wraps an EquationEditor in a root pane so that it can be plugged in as a PluggableComponent and
 * a PrintableView. The editor starts with its toolbar, main menu and source view hidden. Every
 * interface method delegates straight to the editor.
 */
package obnotia.math.equationeditor;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JRootPane;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;

public class EquationEditorPluggable extends JRootPane
        implements PluggableComponent, PrintableView {
    EquationEditor editor;

    public EquationEditorPluggable() {
        setLayout(new BorderLayout());
        editor = new EquationEditor(false, true);
        editor.setToolbarVisible(false);
        editor.setMainMenuVisible(false);
        editor.setSourceVisible(false);
        add(editor);
    }

    public Object getContent() {
        return editor.getContent();
    }

    public void setContent(Object object) {
        // The content must be a String, because any other type throws ClassCastException here;
        // null passes the cast and reaches the editor.
        editor.setContent((String)object);
    }

    public void setMainMenuVisible(boolean b) {
        editor.setMainMenuVisible(b);
    }

    public void setToolbarVisible(boolean b) {
        editor.setToolbarVisible(b);
    }

    public void setSourceVisible(boolean b) {
        editor.setSourceVisible(b);
    }

    public Image getImage() {
        return editor.getImage();
    }

}
