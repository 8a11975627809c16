/*
 * Contract for embeddable editors: get and set an untyped content object, switch the main menu,
 * toolbar and source view on or off, and supply an image of the component.
 */
package obnotia.a;

import java.awt.Image;

public interface PluggableComponent {
    public Object getContent();
    public void setContent(Object content);
    public void setMainMenuVisible(boolean visible);
    public void setToolbarVisible(boolean visible);
    public void setSourceVisible(boolean visible);
    public Image getImage();
}
