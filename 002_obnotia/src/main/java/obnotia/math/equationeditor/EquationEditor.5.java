package obnotia.math.equationeditor;

import com.sun.image.codec.jpeg.JPEGCodec;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.AccessController;
import java.util.Stack;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.text.View;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.elements.BaseFormulaPane;
import obnotia.math.equationeditor.decorations.DecodedTextPane11;
import obnotia.math.equationeditor.decorations.DecodedTextPane12;
import obnotia.math.equationeditor.decorations.OperatorPane;
import obnotia.math.equationeditor.decorations.SymbolPane;
import obnotia.math.equationeditor.elements.factory.ElementFactory;
import obnotia.math.equationeditor.elements.fences.AbsoluteExpression;
import obnotia.math.equationeditor.elements.fences.BracesExpression;
import obnotia.math.equationeditor.elements.fences.BracketExpression;
import obnotia.math.equationeditor.elements.fences.CeilingExpression;
import obnotia.math.equationeditor.elements.fences.FloorExpression;
import obnotia.math.equationeditor.elements.fences.ParenthesisExpression;
import obnotia.math.equationeditor.elements.fences.SquareBracketExpression;
import obnotia.math.equationeditor.input.MathMLReader;
import obnotia.math.equationeditor.output.MathMLWriter;

public class EquationEditor
        extends JRootPane
        implements FocusListener, ActionListener, MouseListener,
        PrintableView, PluggableComponent {

    EditorController controller;
    static boolean initialized = false;
    JApplet applet;
    public static EditorConfiguration configuration = new EditorConfiguration();
    static String defaultContent = null;
    JPopupMenu contextMenu;
    JPopupMenu fencesMenu;
    JPopupMenu accentsMenu;
    JPopupMenu accentPopupMenu;
    JPopupMenu bracesMenu;
    JPopupMenu absoluteMenu;
    JPopupMenu greekMenu;
    JPopupMenu popupMenu;

    /**
     * Set while the offscreen image is being generated.
     */
    boolean modified = false;
    private Clipboard clipboard;
    JFileChooser fileChooser;
    ElementFactory elementFactory;
    public static JTextPane activeComponent;
    Stack undoStack = new Stack();
    private JButton fencesButton;
    private JScrollPane scrollPane;
    private JToolBar toolBar;
    private JButton layoutsButton;
    private JButton accentsButton;
    private JTextPane sourcePane;
    private JScrollPane sourceScrollPane;
    private JMenuBar menuBar;
    private EquationTextPane editorActions;
    private JButton calcButton;
    private JTabbedPane tabbedPane;
    static Class cachedClass;

    private void handleResetMouse(MouseEvent e) {
        hideMenus();
    }

    private void showCalcMenu(MouseEvent e) {
        if (!EditorFlags.flag && !calcButton.isEnabled()) return;
        bracesMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    private void ignoreAction(ActionEvent e) {
    }

    private void ignoreActionZ(ActionEvent e) {
    }

    private void ignoreActionA(ActionEvent e) {
    }

    private void ignoreMouseX(MouseEvent e) {
    }

    private void showAccentsMenu(MouseEvent e) {
        if (!EditorFlags.flag && !accentsButton.isEnabled()) return;
        accentsMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    private void ignoreMouseZ(MouseEvent e) {
    }

    private void showFencesMenu(MouseEvent e) {
        if (!EditorFlags.flag && !fencesButton.isEnabled()) return;
        fencesMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    private void ignoreMouseB(MouseEvent e) {
    }

    private void showLayoutsMenu(MouseEvent e) {
        if (!EditorFlags.flag && !layoutsButton.isEnabled()) return;
        contextMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());

    }

    private void clearEquation(ActionEvent e) {
        // reset the document of the equation pane
        this.editorActions.setText("");

        // make the equation pane the active component
        this.activeComponent = this.editorActions;
    }



    private void onSaveMathML(ActionEvent e) {
        saveMathMLToFile(e);
    }

    private void saveMathMLToFile(ActionEvent e) {
        String mml = getMathMLContent();
        // show the save dialog
        if (fileChooser == null) fileChooser = new JFileChooser();
        fileChooser.showSaveDialog(this);
        File fl = fileChooser.getSelectedFile();
        // do nothing if no file is selected
        if (fl == null) return;

        FileOutputStream os;
        try {
            os = new FileOutputStream(fl);
            os.write(mml.getBytes());
            os.close();
        } catch (Throwable ew) {
        }

    }

    private void ignoreMouseV(MouseEvent e) {
    }

    public void cutSelection() {
        copySelection();
        ((EquationTextPane) activeComponent).replaceSelection("");
    }

    public void copySelection() {
        int dot = Math.min(activeComponent.getSelectionStart(),
                activeComponent.getSelectionEnd());
        int mark = Math.max(activeComponent.getSelectionStart(),
                activeComponent.getSelectionEnd());

        String clip = decodeString("")
                + (((EquationTextPane) activeComponent).getTextBetween(dot, mark))
                + decodeString("");

        Clipboard cb = getClipboard(this);
        cb.setContents(new StringSelection(clip), null);
    }

    /// Get the content ///

    public String getSelectedContent() {
        int dot = Math.min(activeComponent.getSelectionStart(),
                activeComponent.getSelectionEnd());
        int mark = Math.max(activeComponent.getSelectionStart(),
                activeComponent.getSelectionEnd());

        if (dot == mark) return decodeString(""); // is empty selection
        String result = decodeString("")
                + (((EquationTextPane) activeComponent).getTextBetween(dot, mark))
                + decodeString("");
        return result;
    }

    /**
     * Return the MathML content of the equation pane
     */
    public synchronized String getMathMLContent() {
        synchronized (getTreeLock()) {
            return (new MathMLWriter(editorActions)).write();
        }
    }

    /**
     * Returns the height of the equation pane content.
     */
    public int getEquationImageHeight() {
        int height = (int) editorActions.getUI().getRootView(
                editorActions).getPreferredSpan(View.Y_AXIS);
        height += editorActions.getMargin().top;
        height += editorActions.getMargin().bottom;
        return height;
    }

    /**
     * Returns the width of the equation pane content.
     */
    public int getEquationImageWidth() {
        int width = (int) editorActions.getUI().getRootView(
                editorActions).getPreferredSpan(View.X_AXIS);
        width += editorActions.getMargin().left;
        width += editorActions.getMargin().right;
        return width;
    }

    /**
     * Lays out the given container and all of its children recursively.
     */
    void layoutComponentTree(Component comp, Graphics g, boolean inCell) {
        comp.addNotify();
        ((Container) comp).doLayout();
        if (comp instanceof JTextPane) {

        }
        for (int i = 0; i < ((Container) comp).getComponentCount(); i++) {
            this.layoutComponentTree(((Container) comp).getComponent(i), g,
                    inCell);
            if (EditorFlags.flag) break;
        }
    }


    /**
     * Returns the image of the equation pane content.
     */
    public synchronized Image getOffscreenImage() {
        boolean property;
        property = EditorFlags.flag;
        // prepare the equation pane
        editorActions.addNotify();
        editorActions.setSize(getPreferredSize());
        // layout the editing pane with all its components
        layoutComponentTree(editorActions, null, false);
        editorActions.setSize(getPreferredSize());
        Image offscreen;
        int w = getEquationImageWidth();
        int h = getEquationImageHeight();
        BufferedImage image = new BufferedImage(w, h,
                BufferedImage.TYPE_INT_RGB);

        offscreen = image;
        Graphics g = offscreen.getGraphics();

        g.setClip(0, 0, w, h);

        // render the image to the off-screen buffer
        editorActions.setEditable(false);
        setGeneratingOffscreenImage(true);
        editorActions.doLayout();
        editorActions.getUI().getRootView(editorActions).setSize(
                editorActions.getSize().width,
                editorActions.getSize().height);
        this.layoutComponentTree(editorActions, g, false);
        editorActions.paint(g);

        setGeneratingOffscreenImage(false);

        g.setFont(new Font(decodeString(""), Font.BOLD, 12));
        FontMetrics fm = g.getFontMetrics();
        String str = decodeString("");
        g.setColor(Color.red);
        int x = w - fm.stringWidth(str) - 3;

        if (!property) {
            if (x <= 0) x = 0;
            else x = w - fm.stringWidth(str) - 3;

        }
        g.drawString(str, x, h - fm.getHeight());

        editorActions.setEditable(true);

        if (EquationTextPane.pendingModeSwitch)
            EditorFlags.flag = !property;
        return offscreen;
    }

    /**
     * Renders the equation image to the specified file and returns the URL
     * of that file, or an empty string on failure.
     */
    public synchronized String saveImage(String fileName) {
        boolean property = EditorFlags.flag;
        try {
            Image image = getOffscreenImage();
            short w = (short) image.getWidth(null);
            short h = (short) image.getHeight(null);
            File file1 = new File(fileName);
            FileOutputStream os1 = new FileOutputStream(file1);
            BufferedOutputStream os = new BufferedOutputStream(os1);
            String vm = System.getProperty(decodeString(""));
            if (!property) {
                if (vm == null) {
                    ImageIO.write((BufferedImage) image, decodeString(""), os);
                    os1.close();
                } else if (vm.startsWith(decodeString(""))) {
                    JPEGCodec.createJPEGEncoder(os).encode((BufferedImage) image);
                    os.close();
                } else {
                    ImageIO.write((BufferedImage) image, decodeString(""), os);
                    os1.close();
                }
            } else {
                os1.close();
            }
            return file1.toURL().toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Saves the equation image to a temporary file within a privileged
     * action and returns its location.
     */
    public String saveTempImage() {
        String fileName;
        try {

            fileName = (String) AccessController.doPrivileged
                    (new ImageTempFileExporterAlt(this));
        }
        catch (Throwable e) {
            fileName = "";
            e.printStackTrace();
            String tempe = decodeString("");
            JOptionPane.showMessageDialog(this, tempe + e.getMessage(),
                    decodeString(""), JOptionPane.ERROR_MESSAGE);
        }
        return fileName;
    }

    /**
     * Return the image of the content of the editing pane.
     */
    public Image getImage() {
        Image image;
        int w = this.editorActions.getSize().width;
        int h = getEquationImageHeight();
        image = this.editorActions.createImage(w, h);

        Graphics g = image.getGraphics();

        // render the image to the off-screen buffer
        this.editorActions.setEditable(false);
        setGeneratingOffscreenImage(true);
        editorActions.paintAll(g);
        setGeneratingOffscreenImage(false);
        editorActions.setEditable(true);

        return image;
    }

    /**
     * Reset the visibility of the editor's main menu.
     */
    public void setMainMenuVisible(boolean b) {
        menuBar.setVisible(b);
    }

    /**
     * Reset the visibility of the editor's toolbar.
     */
    public void setToolbarVisible(boolean b) {
        toolBar.setVisible(b);
    }

    public JEditorPane getEquationPane() {
        return editorActions;
    }

    public void setEnabled(boolean b) {
        super.setEnabled(b);
        editorActions.setEditable(b);
        setEditableRecursive(b, this.editorActions);
    }

    void setEditableRecursive(boolean b, Container con) {
        for (int i = 0; i < con.getComponentCount(); i++) {
            if (con.getComponent(i) instanceof EquationTextPane) {
                ((EquationTextPane) con.getComponent(i)).setEditable(b);
            }
            if (con.getComponent(i) instanceof Container)
                setEditableRecursive(b, (Container) con.getComponent(i));
            if (EditorFlags.flag) break;
        }
    }

    /**
     * Removes the tabbed pane and shows the scroll pane in its place; the
     * argument is not used.
     */

    public void setSourceVisible(boolean b) {
        getContentPane().remove(tabbedPane);
        getContentPane().add(scrollPane, decodeString(""));
        scrollPane.setBorder(null);
    }

    /**
     * Set the state of the image generation.
     */
    public void setGeneratingOffscreenImage(boolean a) {
        modified = a;
    }

    /**
     * Returns true if the image generation is active.
     */
    public boolean isGeneratingOffscreenImage() {
        return modified;
    }

    /**
     * Set the current content of the editor and then save the image of the
     * editor content to the specified file.
     */
    public void setContentAndSaveImage(String content, String fileName) {
        setContent(content);

        try {
            SwingUtilities.invokeAndWait(new
                    ImageSaveTask(this, fileName));
        } catch (Throwable e) {
        }
    }

    /**
     * Set the content of the editor; outside the event dispatch thread the
     * change is queued on that thread.
     */


    public void setContent(Object loc) {
        try {
            if (!EventQueue.isDispatchThread()) {
                SwingUtilities.invokeLater(new ContentSetTask(this,
                        (String) loc));
                if (!EditorFlags.flag) return;
            }
            setContent_(loc);
        } catch (Throwable e) {
            setContent_(loc);
        }
        return;
    }

    public void setContent_(Object loc) {
        setMathMLContent_((String) loc);
    }

    public Object getContent() {
        return getMathMLContent();
    }

    /// --- MathML content control ---

    /**
     * Set (render) the MathML content specified in the argument <i>mml</i>
     * into the equation pane. The existing content is replaced by the
     * argument content.
     */

    public void setMathMLContent(String mml) {
        try {
            if (!EventQueue.isDispatchThread()) {
                SwingUtilities.invokeLater(new MathMLSetTask(this, mml));
                if (!EditorFlags.flag) return;
            }
            setMathMLContent_(mml);
        } catch (Throwable a) {
            setMathMLContent_(mml);
        }
    }

    public void setMathMLContent_(String mml) {
        editorActions.setText("");
        activeComponent = editorActions;
        if (mml == null || mml.equals("")) return;
        MathMLReader resolver = new MathMLReader(this);
        resolver.setSource(mml);
        resolver.read();
        attachTo(editorActions);
    }

    /**
     * Insert the specified MathML content <i>mml</i> to the current caret
     * position.
     */

    public void insertContent(String mml) {
        MathMLReader resolver = new MathMLReader(this);
        resolver.setSource(mml);
        resolver.read();
    }

    public void pasteFromClipboard() {

        if (!this.isEnabled()) return;

        try {
            Clipboard cb = getClipboard(this);
            if (cb == null) return;
            // get the contents from the clipboard
            Transferable t = cb.getContents(this);
            if (t != null) {
                int ix = 0;
                DataFlavor[] dfs = t.getTransferDataFlavors();
                for (int i = 0; i < dfs.length; i++) {
                    Class dc = dfs[i].getRepresentationClass();
                    if (EditorFlags.flag) break;
                    if (cachedClass == null)
                        cachedClass = loadClass(decodeString(""));
                    if (dc == cachedClass) {
                        ix = i;
                        break;
                    }
                }
                String m = (String) t.getTransferData(dfs[ix]);
                MathMLReader resolver = new MathMLReader(this);
                resolver.setSource(m);
                resolver.read();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private Clipboard getClipboard(Component c) {
        SecurityManager sm = System.getSecurityManager();
        boolean ok = false;
        if (sm != null) {
            try {
                sm.checkSystemClipboardAccess();
                ok = true;
            } catch (SecurityException ex) {
            }
        } else {
            ok = true;
        }
        if (ok) {
            return c.getToolkit().getSystemClipboard();
        } else {
            if (clipboard == null) {
                clipboard = new Clipboard(decodeString(""));
            }
            return clipboard;
        }

    }

    private void insertFromFile(ActionEvent e) {
        if (fileChooser == null)
            fileChooser = new JFileChooser();
        fileChooser.showOpenDialog(this);
        File f = fileChooser.getSelectedFile();
        if (f == null) return;
        MathMLReader resolver = new MathMLReader(this);
        resolver.setSourceFile(f);
        resolver.read();
    }

    private void showFencesMenuFromAction(ActionEvent e) {
        fencesMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    /**
     * Insert the fence that matches the specified opening operator.
     */
    public BaseFormulaPane insertOpeningOperator(String op) {
        if (op.equals(""))
            return insertBraces();
        if (op.equals(""))
            return insertBrackets();
        if (op.equals(""))
            return insertParentheses();
        if (op.equals(""))
            return insertAngleBrackets();
        if (op.equals(""))
            return insertAbsoluteExpression();
        if (op.equals(""))
            return insertCeilingExpression();
        if (op.equals(""))
            return insertFloorExpression();
        if (op.equals(""))
            return insertNormExpression();
        return null;
    }

    /**
     * Insert the parentheses
     */
    public BracketExpression insertParentheses() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        BracketExpression fpPane = new BracketExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the braces
     */
    public BracesExpression insertBraces() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        BracesExpression fpPane = new BracesExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the brackets
     */
    public SquareBracketExpression insertBrackets() {
        final String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the fence into the equation
        final SquareBracketExpression fpPane = new SquareBracketExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the angle brackets
     */
    public ParenthesisExpression insertAngleBrackets() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the fence into the equation
        ParenthesisExpression fpPane = new ParenthesisExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the absolute value expression
     */
    public AbsoluteExpression insertAbsoluteExpression() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the fence into the equation
        AbsoluteExpression fpPane = new AbsoluteExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        return fpPane;
    }

    /**
     * Insert the ceiling expression
     */
    public CeilingExpression insertCeilingExpression() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the fence into the equation
        final CeilingExpression fpPane = new CeilingExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the floor expression
     */
    public FloorExpression insertFloorExpression() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the fence into the equation
        FloorExpression fpPane = new FloorExpression();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);
        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the overline pane
     */
    public OperatorPane insertOverbar() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the accent into the equation
        OperatorPane fpPane = new OperatorPane();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }


    /**
     * Insert the right arrow accent bar
     */
    public DecodedTextPane11 insertRightArrowAccent() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the accent into the equation
        DecodedTextPane11 fpPane = new DecodedTextPane11();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the right harpoon bar
     */
    public DecodedTextPane12 insertRightHarpoonAccent() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the accent into the equation
        DecodedTextPane12 fpPane = new DecodedTextPane12();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }

    /**
     * Insert the line accent
     */
    public SymbolPane insertLineAccent() {
        String selectedText = getSelectedContent();
        JTextPane contextComp = activeComponent;

        // insert the accent into the equation
        SymbolPane fpPane = new SymbolPane();
        activeComponent.insertComponent(fpPane);
        fpPane.requestFocus();

        // manage the active component
        activeComponent = fpPane;
        fpPane.addFocusListener(this);
        fpPane.addMouseListener(this);

        insertContent(selectedText);
        return fpPane;
    }


}
