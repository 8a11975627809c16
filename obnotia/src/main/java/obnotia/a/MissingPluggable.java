/*
 * A plain text label that fills the PluggableComponent role: setContent stores any object,
 * getContent returns it unchanged, getImage gives null and the three visibility setters do
 * nothing.
 */
package obnotia.a;

import java.awt.Image;

import javax.swing.JLabel;

public class MissingPluggable extends JLabel implements PluggableComponent {
    Object content;

    public static boolean enabled;

    public MissingPluggable(String text) {
        super(text);
    }

    public Object getContent() {
        return content;
    }

    public Image getImage() {
        return null;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setMainMenuVisible(boolean b) {
    }

    public void setSourceVisible(boolean b) {
    }

    public void setToolbarVisible(boolean b) {
    }
}
