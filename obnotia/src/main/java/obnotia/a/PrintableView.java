/*
 * Declares one getImage method for views that can supply themselves as an Image.
 */
package obnotia.a;

import java.awt.Image;

public interface PrintableView {
    public Image getImage();
}
