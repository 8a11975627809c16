import java.awt.Component;
import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import obnotia.a.MissingPluggable;
import obnotia.a.PluggableComponent;

/**
 * Does the HTML editor's part for the pluggable equation editor, and no
 * more: loads the component by its class name (MissingPluggable stands in
 * when it cannot be loaded), puts it in a frame, and sets and reads its
 * content.
 */
public class PluggableHostExample {
    static final String COMPONENT_CLASS = "obnotia.math.equationeditor.EquationEditorPluggable";

    public static PluggableComponent load(String className) {
        try {
            return (PluggableComponent) Class.forName(className).newInstance();
        } catch (Throwable e) {
            return new MissingPluggable(e.toString());
        }
    }

    public static void main(final String[] args) throws Exception {
        // a Swing host calls the component on its event thread
        final PluggableComponent[] loaded = new PluggableComponent[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PluggableComponent component = load(args.length > 0 ? args[0] : COMPONENT_CLASS);
                JFrame frame = new JFrame();
                frame.getContentPane().add((Component) component);
                frame.setSize(800, 600);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setVisible(true);
                component.setMainMenuVisible(false);
                component.setToolbarVisible(false);
                component.setSourceVisible(false);
                component.setContent("<math><mi>x</mi><mo>+</mo><mn>1</mn></math>");
                loaded[0] = component;
            }
        });
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                System.out.println(loaded[0].getContent());
                Image image = loaded[0].getImage();
                System.out.println(image == null ? null : image.getWidth(null) + "x" + image.getHeight(null));
            }
        });
    }
}
