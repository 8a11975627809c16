package obnotia.math.equationeditor;

import java.awt.Image;
import java.net.URLDecoder;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Formula Editor Applet
 */
public class EquationEditorApplet extends JApplet {
    EquationEditor editor;

    /**
     * Constructs applet object.
     */
    public EquationEditorApplet() {
        super();
        initLookAndFeel();

        editor = new EquationEditor(this);
        setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

        add(editor, decode(""));
    }

    /**
     * Initialize system look and feel.
     */
    protected void initLookAndFeel() {
        try {
            String systemLF = UIManager.getSystemLookAndFeelClassName();
            UIManager.setLookAndFeel(systemLF);
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception exc) {
        }
    }

    /**
     * Sets the MathML content.
     */
    public void setMathMLContent(String text) {
        try {
            MathMLApplyTask mmlTask = new MathMLApplyTask(this);
            mmlTask.mathML = text;
            SwingUtilities.invokeAndWait(mmlTask);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the MathML content.
     */
    public String getMathMLContent() {
        return editor.getMathMLContent();
    }

    /**
     * Gets the Image for printing.
     */
    public Image getImage() {
        return editor.getImage();
    }

    /**
     * Gets the popup menu.
     */
    public JPopupMenu getPopupMenu() {
        return editor.getPopupMenu();
    }

    /**
     * Sets visibility of main menu bar.
     */
    public void setMainMenuVisible(boolean visible) {
        editor.setMainMenuVisible(visible);
    }

    /**
     * Sets visibility of source edit view.
     */
    public void setSourceVisible(boolean visible) {
        editor.setSourceVisible(visible);
    }

    /**
     * Sets visibility of main toolbar.
     */
    public void setToolbarVisible(boolean visible) {
        editor.setToolbarVisible(visible);
    }

    /**
     * Gets the toolbar.
     */
    public JToolBar getToolbar() {
        return editor.getToolbar();
    }

    /**
     * Sets visibility of menu and toolbar to false. Sets content editor to
     * not editable.
     */
    public void transformInViewer() {
        setMainMenuVisible(false);
        setSourceVisible(false);
        setToolbarVisible(false);
        editor.setEnabled(false);
    }

    /**
     * Sets the enabled state of editor.
     */
    public void setEnabled(boolean enable) {
        editor.setEnabled(enable);
    }


    /**
     * Saves the image on the event dispatch thread.
     *
     * @return the result, or an empty string on failure
     */
    public String saveImage() {
        try {
            ImageCaptureTask taskSaveImage = new ImageCaptureTask(this);
            SwingUtilities.invokeAndWait(taskSaveImage);
            return taskSaveImage.result;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Starting point.
     */
    public void start() {

        String st;


        st = getParameter(decode(""));
        if (st != null) {
            if (Boolean.valueOf(st).booleanValue()) transformInViewer(); // viewer mode
        }
        String mainMenu = getParameter(decode(""));
        String toolbar = getParameter(decode(""));
        // read but not applied
        getParameter(decode(""));
        if (mainMenu != null) editor.setMainMenuVisible(Boolean.valueOf(mainMenu).booleanValue());
        if (toolbar != null) editor.setToolbarVisible(Boolean.valueOf(toolbar).booleanValue());

        st = getParameter(decode(""));
        if (st != null) editor.setSourceVisible(Boolean.valueOf(st).booleanValue());

        String content = getParameter(decode(""));
        String encodedContent = getParameter(decode(""));
        if (content != null) setMathMLContent(content);
        if (encodedContent != null) setMathMLContent(URLDecoder.decode(encodedContent));

        editor.removeMenuItems(getParameter(decode("")));
        editor.removeMenus(getParameter(decode("")));
        editor.removeToolbarItems(getParameter(decode("")));

    }

    /**
     * Decodes an encoded string constant.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 109;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars);
    }
}
