package obnotia.math.equationeditor;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

/**
 * Editor kit of the equation panes; its mode picks the kind of view that
 * the view factory gives the pane's root element.
 */
public class MathEditorKit extends StyledEditorKit {
    public static boolean skipGuard = false;
    public static boolean readOnly = false;
    public static boolean enabled = false;
    public static boolean bypass = false;
    public static boolean disabled = false;
    public static boolean controlFlag = false;
    public static boolean skipStandardItems = false;

    int mode;

    public MathEditorKit(int mode) {
        this.mode = mode;
    }

    public ViewFactory getViewFactory() {
        return new EquationViewFactory(mode);
    }
}
