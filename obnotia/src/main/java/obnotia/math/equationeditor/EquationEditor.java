/*
 * Builds a Swing equation editor on a JRootPane: a menu bar, a toolbar whose buttons drop palette
 * popups, and two tabs holding the equation pane (editorActions) and a MathML source pane
 * (inputPane). Palette buttons send action commands to actionPerformed, which runs an insert
 * method; each insert drops a box at the caret of the static activeComponent and retargets
 * activeComponent into it, so typing continues inside. Content enters through MathMLReader and
 * leaves through MathMLWriter, and setContent and setMathMLContent queue onto the event thread
 * when called elsewhere. Small listener classes reach private handlers through static dispatchers.
 */
package obnotia.math.equationeditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.View;
import com.sun.image.codec.jpeg.JPEGCodec;
import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.boxes.FractionBox;
import obnotia.math.equationeditor.components.EditorPanel;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.MarkupDocument;
import obnotia.math.equationeditor.decorations.RightArrowAccentPane;
import obnotia.math.equationeditor.decorations.RightHarpoonAccentPane;
import obnotia.math.equationeditor.decorations.OverbarPane;
import obnotia.math.equationeditor.decorations.LineAccentPane;
import obnotia.math.equationeditor.dialogs.MatrixSizeDialog;
import obnotia.math.equationeditor.elements.fences.AbsoluteExpression;
import obnotia.math.equationeditor.elements.fences.BracesExpression;
import obnotia.math.equationeditor.elements.fences.ParenthesisExpression;
import obnotia.math.equationeditor.elements.fences.CeilingExpression;
import obnotia.math.equationeditor.elements.fences.FloorExpression;
import obnotia.math.equationeditor.elements.fences.AngleBracketExpression;
import obnotia.math.equationeditor.elements.fences.SquareBracketExpression;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.input.MathMLReader;
import obnotia.math.equationeditor.output.MathMLWriter;
import obnotia.math.equationeditor.printing.EquationPrinter;

/**
 * Equation editor
 *
 * Implements the focus, action and mouse listener interfaces itself, so a single instance can act
 * as its own listener for all three.
 */
public class EquationEditor extends JRootPane implements FocusListener, ActionListener, MouseListener, PrintableView, PluggableComponent
{
    /**
     * Set while the offscreen image is being generated.
     */
    boolean modified = false;
    /**
     * Holds the fraction that popEditor last took from fractionStack. insertDivision pushes onto
     * the stack but does not set this field.
     */
    FractionBox currentFraction;
    /**
     * Created lazily by promptMatrixSize and then reused, so the window around the editor at the
     * first matrix prompt stays the dialog's owner.
     */
    MatrixSizeDialog matrixSizeDialog;
    /**
     * Holds the equation scroll pane as tab 0 and the MathML source as tab 1. setSourceVisible
     * takes it out of the content pane and puts it back, and onTabChanged tells the two states
     * apart by whether it has a parent.
     */
    private JTabbedPane tabbedPane;
    private JButton layoutsButton;
    private JButton accentsButton;
    private JButton greekSymbolsButton;
    private JButton clearAllButton;
    private JToolBar toolBar;
    private JButton redoButton;
    private JButton undoButton;
    private JButton pasteButton;
    private JButton copyButton;
    private JButton openFileButton;
    private JButton saveFileButton;
    private JButton cutButton;
    private JButton printButton;
    private JScrollPane scrollPane;
    /**
     * The top-level equation pane, created in initComponents as a WatermarkPane. Inserted boxes
     * nest inside it, MathMLWriter reads from it, images are painted from it, and the focus
     * methods fall back to it when no enclosing text pane is found.
     */
    private EquationTextPane editorActions;
    private JScrollPane equationScrollPane;
    /**
     * The MathML source pane on tab 1. onTabChanged writes the equation as MathML into it when
     * that tab is chosen and parses its text back into the equation pane when tab 0 is chosen
     * again.
     */
    private JTextPane inputPane;
    private JMenuBar menuBar;
    private JMenu FileMenu;
    private JMenuItem NewFileMenuItem;
    private JMenuItem OpenFileMenuItem;
    private JMenuItem SaveFileMenuItem;
    private JMenuItem ExitMenuItem;
    private JMenu EditMenu;
    private JMenuItem CutMenuItem;
    private JMenuItem CopyMenuItem;
    private JMenuItem PasteMenuItem;

    /**
     * Built in every constructor before initComponents, with this editor passed in.
     */
    TrialNoticePanel controller;

    // contextmenu
    private JMenuItem undoPopupMenuItem = new JMenuItem();
    private JMenuItem redoPopupMenuItem = new JMenuItem();
    /**
     * These popup items and the separator stay null except in the editor whose buildPopupMenu call
     * creates the shared popup; that editor adds them to the static popup, and later editors reach
     * them only through it.
     */
    private JMenuItem copyPopupMenuItem;
    private JMenuItem cutPopupMenuItem;
    private JMenuItem pastePopupMenuItem;
    private JSeparator popupSeparator;
    /**
     * The context menu shown on a popup trigger.
     */
    static JPopupMenu sharedPopupMenu; //one popup menu is shared amongst all the editors
    /**
     * The palette popups below are created by initMenus with createPopupMenu, one set per editor.
     * The constructor taking editor false skips initMenus and leaves them null, which is why
     * hideMenus checks each before hiding it.
     */
    JPopupMenu contextMenu;
    JPopupMenu fencesMenu;
    JPopupMenu accentsMenu;
    JPopupMenu bracketsMenu;
    JPopupMenu bracesMenu;
    JPopupMenu accentPopupMenu;
    JPopupMenu absoluteMenu;
    JPopupMenu ceilingMenu;
    JPopupMenu floorMenu;
    JPopupMenu bracketMenu;
    JPopupMenu arrowPopupMenu;
    JPopupMenu greekMenu;
    JPopupMenu fencePopupMenu;
    JPopupMenu calculusMenu;

    // toolbar
    private JButton relationSymbolsButton;
    private JButton arrowsButton;
    private JButton theoryButton;
    private JButton logicSymbolsButton;
    private JButton matricesButton;
    private JButton trigButton;

    /**
     * Fallback clipboard used by getClipboard when a security manager refuses system clipboard
     * access. It is created on first need and belongs to this editor, so copies made through it
     * are seen only by this editor's paste.
     */
    private Clipboard clipboard;
    /**
     * Shared by the open and save actions and created on first use, so the directory reached in
     * one dialog is where the other starts.
     */
    JFileChooser fileChooser;
    /**
     * Static, so every EquationEditor instance in the same class loader shares one insertion
     * target. Each insert method below writes into whatever pane this holds, then moves it into
     * the new box.
     *
     * Static, so this one field is shared by every EquationEditor in the same class loader, and
     * the last assignment wins across instances.
     */
    public static JTextPane activeComponent;
    private JButton fencesButton;
    private JButton calcButton;
    /**
     * Counts the dialogs made by createDialog. It is incremented before use, so the first dialog
     * is placed with count 1 and each later one steps further left and lower.
     */
    int dialogCount = 0;
    /**
     * Static tables shared by every editor in the class loader: componentTable maps resource names
     * to Images from loadImage and iconCache to ImageIcons from loadIcon, so each resource is read
     * once; symbolTable maps palette item names to the action commands their buttons send.
     */
    static Hashtable componentTable = new Hashtable();
    static Hashtable iconCache = new Hashtable();
    static Hashtable symbolTable = new Hashtable();
    /**
     * Representation class that pasteFromClipboard looks for among the clipboard's flavors. It is
     * resolved once through forName and kept; while it cannot be found it stays null and the
     * lookup is retried on each paste.
     */
    static Class cachedClass;

    /**
     * Set only by the package-private constructor; both public constructors leave it null.
     */
    JApplet applet;

    static boolean flag = false;

    private JButton operatorsButton;

    /**
     * Also static: every editor shares this one Messages object.
     */
    public static Messages settings = new Messages();

    /**
     * Value of the system property read by loadSystemProperty, or null when it is unset or could
     * not be read. The constructors, createDialog, createMenu, loadImage and loadIcon branch on
     * whether it starts with a prefix returned by decodeString.
     */
    static String cachedString = null;
    // fractions inserted so far; popEditor returns to their denominators
    Stack fractionStack = new Stack();

    /**
     * Constructor for an applet host. It runs the same steps as the public no-argument
     * constructor, but keeps the applet and attaches an EditorActionListener, instead of a
     * SaveFileMenuItemListener, to the save menu item.
     */
    EquationEditor(JApplet applet) {
        this.applet = applet;
        // The property is read first because initComponents loads every icon through loadIcon,
        // which branches on cachedString.
        loadSystemProperty();
        controller = new TrialNoticePanel(this);
        // Order matters here: initComponents creates the toolbar buttons, editorActions and
        // SaveFileMenuItem that the later steps use, and initSymbolTable must run before
        // initMenus, whose palette buttons take their action commands from symbolTable.
        initComponents();
        initSymbolTable();
        initMenus();
        // Toolbar buttons are made non-focusable so a click on one leaves keyboard focus, and with
        // it activeComponent, in the pane being edited; focusLost does not reset the target, so
        // inserts land where the caret was.
        setToolbarButtonsFocusable(false);
        initUndoRedoButtons();
        SaveFileMenuItem.addActionListener(new EditorActionListener(this));

        // Builds the static context popup shared by all editors; see buildPopupMenu for when a
        // popup made earlier is reused.
        buildPopupMenu();

        scrollPane.getViewport().setBackground(Color.white);
        // Each new editor points the insertion target at its own pane; an editor built earlier
        // keeps inserting here until one of its own panes gains focus.
        activeComponent = editorActions;
        // The editor listens to its own pane: a focus gain makes the focused pane the target, and
        // presses and releases open the shared popup on a popup trigger.
        editorActions.addFocusListener(this);
        editorActions.addMouseListener(this);
        // setEditorKit also gives the pane a fresh document from the kit, so anything written into
        // the pane before this line would be lost; content is set later through setMathMLContent_.
        editorActions.setEditorKit(new MathEditorKit(0));

        SuppressibleHighlighter highlighter = new SuppressibleHighlighter();
        highlighter.setDrawsLayeredHighlights(false);
        editorActions.setHighlighter(highlighter);
        // With these insets the image size methods add 10 to the width (5 + 5) and 15 to the
        // height (10 + 5) of the content span.
        editorActions.setMargin(new Insets(10, 5, 5, 5));

        if(cachedString == null || !cachedString.startsWith(decodeString(""))) {
            copyButton.setFocusable(false);
            pasteButton.setFocusable(false);
            undoButton.setFocusable(false);
            redoButton.setFocusable(false);
        }
        // The source pane gets its own MarkupDocument; only inputPane is affected, and the
        // equation pane keeps the kit's document.
        inputPane.setDocument(new MarkupDocument());
    }

    /**
     * Public no-argument constructor, as used by main; it leaves applet null and wires the save
     * menu item to SaveFileMenuItemListener.
     */
    public EquationEditor()
    {
        loadSystemProperty();
        controller = new TrialNoticePanel(this);
        initComponents();
        initSymbolTable();
        initMenus();
        setToolbarButtonsFocusable(false);
        initUndoRedoButtons();
        SaveFileMenuItem.addActionListener(new SaveFileMenuItemListener(this));

        buildPopupMenu();

        scrollPane.getViewport().setBackground(Color.white);
        activeComponent = editorActions;
        editorActions.addFocusListener(this);
        editorActions.addMouseListener(this);
        editorActions.setEditorKit(new MathEditorKit(0));

        SuppressibleHighlighter highlighter = new SuppressibleHighlighter();
        highlighter.setDrawsLayeredHighlights(false);
        editorActions.setHighlighter(highlighter);
        editorActions.setMargin(new Insets(10, 5, 5, 5));

        if(cachedString == null || !cachedString.startsWith(decodeString(""))) {
            copyButton.setFocusable(false);
            pasteButton.setFocusable(false);
            undoButton.setFocusable(false);
            redoButton.setFocusable(false);
        }
        inputPane.setDocument(new MarkupDocument());
    }

    /**
     * Lets a host leave parts out: editor false skips initMenus, so every palette popup field
     * stays null, and popup false skips buildPopupMenu, so this editor neither builds nor extends
     * the shared popup. The remaining steps match the no-argument constructor.
     */
    public EquationEditor(boolean editor, boolean popup)
    {
        super();
        loadSystemProperty();
        controller = new TrialNoticePanel(this);
        initComponents();
        initSymbolTable();
        if(editor) initMenus();
        setToolbarButtonsFocusable(false);
        initUndoRedoButtons();
        SaveFileMenuItem.addActionListener(new SaveFileMenuItemListener(this));
        if(popup) buildPopupMenu();

        scrollPane.getViewport().setBackground(Color.white);
        activeComponent = editorActions;
        editorActions.addFocusListener(this);
        editorActions.addMouseListener(this);
        editorActions.setEditorKit(new MathEditorKit(0));

        SuppressibleHighlighter highlighter = new SuppressibleHighlighter();
        highlighter.setDrawsLayeredHighlights(false);
        editorActions.setHighlighter(highlighter);
        editorActions.setMargin(new Insets(10, 5, 5, 5));

        if(cachedString == null || !cachedString.startsWith(decodeString(""))) {
            copyButton.setFocusable(false);
            pasteButton.setFocusable(false);
            undoButton.setFocusable(false);
            redoButton.setFocusable(false);
        }
        inputPane.setDocument(new MarkupDocument());
    }

    /**
     * Any Throwable, such as a SecurityException under a security manager, is swallowed; the
     * assignment then does not happen and cachedString keeps its earlier value, which is null
     * until some editor reads the property successfully.
     */
    public void loadSystemProperty() {
        try {
            cachedString = System.getProperty(decodeString(""));
        }catch(Throwable e) { }
    }

    /**
     * Removes menu items named by field: each token is trimmed, looked up as a field declared on
     * the runtime class, read reflectively and removed from its parent menu. getClass() is the
     * runtime class, so in a subclass only that subclass's own fields are found. A token naming no
     * field, or a field of another type, throws inside the try and is skipped, and the rest of the
     * list is still handled.
     */
    public void removeMenuItems(String menuItems) {
        if(menuItems == null) return;
        StringTokenizer toke = new StringTokenizer(menuItems, "");
        while(toke.hasMoreTokens()) {
            String code = toke.nextToken().trim();
            try {
                // get the JMenuItem
                Class clazz = this.getClass();
                Field field = clazz.getDeclaredField(code);
                JMenuItem item = (JMenuItem)field.get(this);

                // get the parent of the JMenuItem
                Container parent = item.getParent();
                if(item != null) parent.remove(item);
            } catch (Exception e) { }
        }
    }

    /**
     * Same reflective lookup as removeMenuItems, but it skips null fields and components without a
     * parent. A JMenu is a JMenuItem, so whole menus can go too: the token EditMenu takes the Edit
     * menu off the menu bar.
     */
    public void removeMenus(String menuItems) {
        if(menuItems == null) return;
        StringTokenizer toke = new StringTokenizer(menuItems, "");
        while(toke.hasMoreTokens()) {
            String code = toke.nextToken().trim();
            try {
                // get the menu entry
                Class clazz = this.getClass();
                Field field = clazz.getDeclaredField(code);
                JMenuItem menu = (JMenuItem)field.get(this);
                if(menu == null) continue;

                // get the parent of the menu entry
                Container parent = menu.getParent();
                if(parent != null)
                    parent.remove(menu);
            } catch (Exception e) { }
        }
    }

    /**
     * Hides toolbar components named by field instead of removing them, so the toolbar keeps its
     * order and setToolbarButtonsStatus and setToolbarButtonsFocusable still reach them. Any
     * JComponent field qualifies, so the token toolBar hides the whole toolbar.
     */
    public void removeToolbarItems(String buttons) {
        if(buttons == null) return;
        // append further entries when certain combinations are listed
        if(buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1
                && buttons.indexOf(decodeString("")) != -1) buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1) buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1) buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1)
            buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1
                && buttons.indexOf(decodeString("")) != -1) buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1
                && buttons.indexOf(decodeString("")) != -1) buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1
                && buttons.indexOf(decodeString("")) != -1) buttons += decodeString("");
        if(buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1
                && buttons.indexOf(decodeString("")) != -1 && buttons.indexOf(decodeString("")) != -1)
            buttons += decodeString("");

        // Each token is trimmed and resolved reflectively; a null field is left alone, and a
        // missing field or one that is not a JComponent is skipped by the catch.
        StringTokenizer toke = new StringTokenizer(buttons, "");
        while(toke.hasMoreTokens()) {
            String code = toke.nextToken().trim();
            try {
                // get the JComponent
                Class clazz = this.getClass();
                Field field = clazz.getDeclaredField(code);
                JComponent button = (JComponent)field.get(this);
                if(button != null)
                    button.setVisible(false);
            } catch (Exception e) { }
        }
    }

    /**
     * Runs ImageTempFileExporter as a privileged action, so the file is written with this class's
     * own permissions whatever code called it, and returns the string the action produces; the
     * applet test turns that string into a URL and then a File. On any failure the trace is
     * printed, a modal error dialog opens and the initial path is returned unchanged.
     */
    public String saveImage() {
        String path = "";
        try {
            path = (String)AccessController.doPrivileged(new ImageTempFileExporter(this));
        }catch(Throwable e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, decodeString("") + e.getMessage(), decodeString(""),
                    JOptionPane.ERROR_MESSAGE);
        }
        return path;
    }

  // Every editor binds its own undo and redo buttons to its equation pane
  private void initUndoRedoButtons() {
      // setAction copies the Action's icon, tooltip and text onto each button, so the icon and
      // tooltip are set again afterwards and the text is cleared, leaving icon-only buttons that
      // still run the pane's undo and redo.
      undoButton.setAction(editorActions.undoAction);
      redoButton.setAction(editorActions.redoAction);
      // loadIcon may return null, which setIcon accepts, leaving the button without an icon.
      undoButton.setIcon(loadIcon(decodeString("")));
      undoButton.setToolTipText(decodeString(""));
      redoButton.setIcon(loadIcon(decodeString("")));
      redoButton.setToolTipText(decodeString(""));
      undoButton.setText("");
      redoButton.setText("");
  }

  protected void buildPopupMenu() {
    // sharedPopupMenu is static; reading it once here tells whether an earlier editor has already
    // built the popup.
    JPopupMenu internalEditorPopupMenu = sharedPopupMenu;

    // The clipboard and undo/redo entries are set up only once, and only when the kit allows it
    if (!MathEditorKit.skipStandardItems)
    {

      // A popup built by an earlier editor is reused unchanged: this editor adds no entries and no
      // submenus, so each appears once.
      if (internalEditorPopupMenu != null)
        return;
      sharedPopupMenu = new JPopupMenu();
      copyPopupMenuItem = new JMenuItem();
      cutPopupMenuItem = new JMenuItem();
      pastePopupMenuItem = new JMenuItem();
      popupSeparator = new JSeparator();

      // Entry texts come from decodeString and icons from loadIcon; each listener is bound to this
      // editor, the one creating the popup.
      copyPopupMenuItem.setText(decodeString(""));
      copyPopupMenuItem.setIcon(loadIcon(decodeString("")));
      copyPopupMenuItem.addActionListener(new CopyPopupMenuItemListener(this));
      sharedPopupMenu.add(copyPopupMenuItem);

      cutPopupMenuItem.setText(decodeString(""));
      cutPopupMenuItem.setIcon(loadIcon(decodeString("")));
      cutPopupMenuItem.addActionListener(new CutPopupMenuItemListener(this));
      sharedPopupMenu.add(cutPopupMenuItem);

      pastePopupMenuItem.setText(decodeString(""));
      pastePopupMenuItem.setIcon(loadIcon(decodeString("")));
      pastePopupMenuItem.addActionListener(new PastePopupMenuItemListener(this));
      sharedPopupMenu.add(pastePopupMenuItem);

      sharedPopupMenu.add(popupSeparator);

      // The undo and redo entries take this editor's pane actions; since the popup is shared, they
      // stay bound to those Action objects when the popup is shown over another editor.
      undoPopupMenuItem.setAction(editorActions.undoAction);
      undoPopupMenuItem.setText(decodeString(""));
      undoPopupMenuItem.setIcon(loadIcon(decodeString("")));
      sharedPopupMenu.add(undoPopupMenuItem);

      redoPopupMenuItem.setAction(editorActions.redoAction);
      redoPopupMenuItem.setText(decodeString(""));
      redoPopupMenuItem.setIcon(loadIcon(decodeString("")));
      sharedPopupMenu.add(redoPopupMenuItem);

      sharedPopupMenu.addSeparator();
    }
    // Each submenu is filled by createMenu from an item list; more than 25 items spill into a
    // nested submenu, as traced in createMenu.
    JMenu miscellaneousMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu picturesMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu modesMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu crossPromotionMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu helpMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu settingsMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu exportingPopupMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu saveActionsPopupMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu backActionsPopupMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu clipboardActionsPopupMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu etcPopupMenu = createMenu(decodeString(""),
        decodeString(""));
    JMenu helpPopupMenu = createMenu(decodeString(""),
        decodeString(""));

    // Icons come from loadIcon, which caches them by name in iconCache, so a name used more than
    // once is read once.
    miscellaneousMenu.setIcon(loadIcon(decodeString("")));
    picturesMenu.setIcon(loadIcon(decodeString("")));
    modesMenu.setIcon(loadIcon(decodeString("")));
    crossPromotionMenu.setIcon(loadIcon(decodeString("")));
    helpMenu.setIcon(loadIcon(decodeString("")));
    etcPopupMenu.setIcon(loadIcon(decodeString("")));
    settingsMenu.setIcon(loadIcon(decodeString("")));
    exportingPopupMenu.setIcon(loadIcon(decodeString("")));
    saveActionsPopupMenu.setIcon(loadIcon(decodeString("")));
    backActionsPopupMenu.setIcon(loadIcon(decodeString("")));
    clipboardActionsPopupMenu.setIcon(loadIcon(decodeString("")));
    helpPopupMenu.setIcon(loadIcon(decodeString("")));

    // The submenus go to the end of the shared popup, after the clipboard and undo entries when
    // those were built.
    sharedPopupMenu.add(miscellaneousMenu);
    sharedPopupMenu.add(picturesMenu);
    sharedPopupMenu.add(modesMenu);
    sharedPopupMenu.add(crossPromotionMenu);
    sharedPopupMenu.add(helpMenu);
    sharedPopupMenu.add(etcPopupMenu);
    sharedPopupMenu.add(settingsMenu);
    sharedPopupMenu.add(exportingPopupMenu);
    sharedPopupMenu.add(saveActionsPopupMenu);
    sharedPopupMenu.add(backActionsPopupMenu);
    sharedPopupMenu.add(clipboardActionsPopupMenu);
    sharedPopupMenu.add(helpPopupMenu);

  }

  protected void showDialogs() {
    // Creates eleven non-modal palette dialogs and shows them all. createDialog casts the editor's
    // window to Frame and reads its location, so the editor must already be inside a displayed
    // Frame.
    JDialog aboutDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog examplesDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog historyDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog arrayDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog specialCharactersDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog preferencesDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog addMatrixDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog editMatrixDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog frameConstructorDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog errorDialog = createDialog(decodeString(""),
        decodeString(""));
    JDialog findAndReplaceDialog = createDialog(decodeString(""),
        decodeString(""));

    // Placement follows creation order, since createDialog steps each dialog by dialogCount; the
    // order of these show calls only decides which window appears first.
    aboutDialog.show();
    examplesDialog.show();
    historyDialog.show();
    arrayDialog.show();
    specialCharactersDialog.show();
    findAndReplaceDialog.show();
    preferencesDialog.show();
    addMatrixDialog.show();
    editMatrixDialog.show();
    frameConstructorDialog.show();
    errorDialog.show();
  }

    protected void initMenus()
    {
        // Each palette is built by createPopupMenu from a title and an item list; which toolbar
        // button opens which palette is decided by the show methods further down, not by these
        // field names.
        contextMenu = createPopupMenu(decodeString(""),decodeString(""));

        accentsMenu = createPopupMenu(decodeString(""),
                                            decodeString(""));
        fencesMenu = createPopupMenu(decodeString(""),decodeString(""));
        bracketsMenu = createPopupMenu(decodeString(""),
                                             decodeString(""));

        bracesMenu = createPopupMenu(decodeString(""),
                                           decodeString(""));

        accentPopupMenu = createPopupMenu(decodeString(""),
                                                decodeString(""));

        absoluteMenu = createPopupMenu(decodeString(""),
                                             decodeString(""));

        ceilingMenu = createPopupMenu(decodeString(""),
                                            decodeString(""));

        floorMenu = createPopupMenu(decodeString(""),
                                          decodeString(""));

        bracketMenu = createPopupMenu(decodeString(""),
                                            decodeString(""));

        arrowPopupMenu = createPopupMenu(decodeString(""),
                                               decodeString(""));

        greekMenu = createPopupMenu(decodeString(""),
                                          decodeString(""));

        calculusMenu = createPopupMenu(decodeString(""),
                                             decodeString(""));

    }

    protected void initSymbolTable()
    {
        // MathEditorKit.controlFlag is copied into a local that shadows the static field flag; it
        // only decides whether pendingModeSwitch is toggled at the end.
        final boolean flag = MathEditorKit.controlFlag;

        // symbolTable is static, so every editor construction puts the same entries again;
        // Hashtable.put replaces an existing value, so the table keeps one entry per key.
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));

        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));
        symbolTable.put(decodeString(""),
                              decodeString(""));

        // pendingModeSwitch is toggled, not set: with controlFlag true each editor construction
        // flips it, so after two editors it is back to its earlier value.
        if (flag)
        {
            EquationTextPane.pendingModeSwitch = !EquationTextPane.pendingModeSwitch;
        }

    }

    /**
     * UIManager is global, so this switches the look and feel for the whole JVM, but only this
     * editor's component tree is refreshed; any failure leaves the current look and feel in place.
     */
    protected void updateLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            SwingUtilities.updateComponentTreeUI(this);
        }
        catch (Exception ex)
        {
        }
    }

    // Builds the menus, the toolbar and the two editor tabs.
    private void initComponents() {
        // Every component is created before any is configured, so the listeners and menus below
        // can refer to any of them; the constructors rely on SaveFileMenuItem, undoButton,
        // redoButton, copyButton, pasteButton and editorActions existing once this returns.
        menuBar = new JMenuBar();
        FileMenu = new JMenu();
        NewFileMenuItem = new JMenuItem();
        OpenFileMenuItem = new JMenuItem();
        SaveFileMenuItem = new JMenuItem();
        ExitMenuItem = new JMenuItem();
        EditMenu = new JMenu();
        CopyMenuItem = new JMenuItem();
        CutMenuItem = new JMenuItem();
        PasteMenuItem = new JMenuItem();
        toolBar = new JToolBar();
        openFileButton = new JButton();
        saveFileButton = new JButton();
        printButton = new JButton();
        copyButton = new JButton();
        cutButton = new JButton();
        pasteButton = new JButton();
        undoButton = new JButton();
        redoButton = new JButton();
        layoutsButton = new JButton();
        fencesButton = new JButton();
        accentsButton = new JButton();
        trigButton = new JButton();
        calcButton = new JButton();
        greekSymbolsButton = new JButton();
        arrowsButton = new JButton();
        operatorsButton = new JButton();
        relationSymbolsButton = new JButton();
        theoryButton = new JButton();
        logicSymbolsButton = new JButton();
        matricesButton = new JButton();
        clearAllButton = new JButton();
        tabbedPane = new JTabbedPane();
        scrollPane = new JScrollPane();
        // The field's declared type makes this WatermarkPane an EquationTextPane, which the casts
        // in cutSelection, copySelection and getSelectedContent expect of activeComponent.
        editorActions = new obnotia.math.equationeditor.components.WatermarkPane();
        equationScrollPane = new JScrollPane();
        inputPane = new JTextPane();

        FileMenu.setText(decodeString(""));
        NewFileMenuItem.setText(decodeString(""));
        NewFileMenuItem.setIcon(loadIcon(decodeString("")));
        NewFileMenuItem.addActionListener(new NewFileMenuItemListener(this));

        FileMenu.add(NewFileMenuItem);

        OpenFileMenuItem.setText(decodeString(""));
        OpenFileMenuItem.setIcon(loadIcon(decodeString("")));
        OpenFileMenuItem.addActionListener(new OpenFileMenuItemListener(this));

        FileMenu.add(OpenFileMenuItem);

        // No listener is added here; each constructor attaches its own, and the applet constructor
        // uses a different listener class.
        SaveFileMenuItem.setText(decodeString(""));
        SaveFileMenuItem.setIcon(loadIcon(decodeString("")));
        FileMenu.add(SaveFileMenuItem);

        ExitMenuItem.setText(decodeString(""));
        ExitMenuItem.addActionListener(new ExitMenuItemListener(this));

        FileMenu.add(ExitMenuItem);

        menuBar.add(FileMenu);

        EditMenu.setText(decodeString(""));
        EditMenu.addActionListener(new EditMenuListener(this));

        CopyMenuItem.setText(decodeString(""));
        CopyMenuItem.setIcon(loadIcon(decodeString("")));
        CopyMenuItem.addActionListener(new CopyMenuItemListener(this));

        EditMenu.add(CopyMenuItem);

        CutMenuItem.setText(decodeString(""));
        CutMenuItem.setIcon(loadIcon(decodeString("")));
        CutMenuItem.addActionListener(new CutMenuItemListener(this));

        EditMenu.add(CutMenuItem);

        PasteMenuItem.setText(decodeString(""));
        PasteMenuItem.setIcon(loadIcon(decodeString("")));
        PasteMenuItem.addActionListener(new PasteMenuItemListener(this));

        EditMenu.add(PasteMenuItem);

        menuBar.add(EditMenu);

        // setJMenuBar installs the bar in the root pane above the content area; setMainMenuVisible
        // later only toggles its visibility.
        setJMenuBar(menuBar);

        // Each toolbar button gets an icon, an action listener and mostly a hover adapter.
        // Hovering over a file, clipboard, undo or clear button closes open palettes; hovering
        // over a palette button opens its palette.
        openFileButton.setIcon(loadIcon(decodeString("")));
        openFileButton.setToolTipText(decodeString(""));
        openFileButton.addActionListener(new OpenFileButtonListener(this));
        openFileButton.addMouseListener(new OpenFileHoverAdapter(this));

        toolBar.add(openFileButton);

        saveFileButton.setIcon(loadIcon(decodeString("")));
        saveFileButton.setToolTipText(decodeString(""));
        saveFileButton.addActionListener(new SaveFileButtonListener(this));
        saveFileButton.addMouseListener(new SaveFileHoverAdapter(this));

        toolBar.add(saveFileButton);

        // The print and cut buttons get no hover adapter, so moving onto them leaves an open
        // palette showing.
        printButton.setIcon(loadIcon(decodeString("")));
        printButton.setToolTipText(decodeString(""));
        printButton.addActionListener(new PrintButtonListener(this));

        toolBar.add(printButton);

        copyButton.setIcon(loadIcon(decodeString("")));
        copyButton.setToolTipText(decodeString(""));
        copyButton.addActionListener(new CopyButtonListener(this));
        copyButton.addMouseListener(new CopyHoverAdapter(this));

        toolBar.add(copyButton);

        cutButton.setIcon(loadIcon(decodeString("")));
        cutButton.setToolTipText(decodeString(""));
        cutButton.addActionListener(new CutButtonListener(this));

        toolBar.add(cutButton);

        pasteButton.setIcon(loadIcon(decodeString("")));
        pasteButton.setToolTipText(decodeString(""));
        pasteButton.addActionListener(new PasteButtonListener(this));
        pasteButton.addMouseListener(new PasteHoverAdapter(this));

        toolBar.add(pasteButton);

        undoButton.setIcon(loadIcon(decodeString("")));
        undoButton.setToolTipText(decodeString(""));
        undoButton.addActionListener(new UndoButtonListener(this));
        undoButton.addMouseListener(new UndoHoverAdapter(this));

        toolBar.add(undoButton);

        redoButton.setIcon(loadIcon(decodeString("")));
        redoButton.setToolTipText(decodeString(""));
        redoButton.addActionListener(new RedoButtonListener(this));
        redoButton.addMouseListener(new RedoHoverAdapter(this));

        toolBar.add(redoButton);

        // From here on the buttons are palette buttons: the hover adapter opens the palette, while
        // a click opens one only for the layouts, fences and matrices buttons; the other click
        // handlers have empty bodies.
        layoutsButton.setIcon(loadIcon(decodeString("")));
        layoutsButton.setToolTipText("");
        layoutsButton.addActionListener(new LayoutsButtonListener(this));
        layoutsButton.addMouseListener(new LayoutsHoverAdapter(this));

        toolBar.add(layoutsButton);

        fencesButton.setIcon(loadIcon(decodeString("")));
        fencesButton.setToolTipText("");
        fencesButton.addActionListener(new FencesButtonListener(this));
        fencesButton.addMouseListener(new FencesHoverAdapter(this));

        toolBar.add(fencesButton);

        accentsButton.setIcon(loadIcon(decodeString("")));
        accentsButton.setToolTipText("");
        accentsButton.addActionListener(new AccentsButtonListener(this));
        accentsButton.addMouseListener(new AccentsHoverAdapter(this));

        toolBar.add(accentsButton);

        trigButton.setIcon(loadIcon(decodeString("")));
        trigButton.setToolTipText("");
        trigButton.addActionListener(new TrigButtonListener(this));
        trigButton.addMouseListener(new TrigHoverAdapter(this));

        toolBar.add(trigButton);

        calcButton.setIcon(loadIcon(decodeString("")));
        calcButton.setToolTipText("");
        calcButton.addActionListener(new CalcButtonListener(this));
        calcButton.addMouseListener(new CalcHoverAdapter(this));

        toolBar.add(calcButton);

        greekSymbolsButton.setIcon(loadIcon(decodeString("")));
        greekSymbolsButton.setToolTipText("");
        greekSymbolsButton.addActionListener(new GreekSymbolsButtonListener(this));
        greekSymbolsButton.addMouseListener(new GreekHoverAdapter(this));

        toolBar.add(greekSymbolsButton);

        arrowsButton.setIcon(loadIcon(decodeString("")));
        arrowsButton.setToolTipText("");
        arrowsButton.addActionListener(new ArrowsButtonListener(this));
        arrowsButton.addMouseListener(new ArrowsHoverAdapter(this));

        toolBar.add(arrowsButton);

        // The operators button gets a hover adapter only, so its palette opens on hover and a
        // click does nothing.
        operatorsButton.setIcon(loadIcon(decodeString("")));
        operatorsButton.setToolTipText("");
        operatorsButton.addMouseListener(new OperatorsHoverAdapter(this));

        toolBar.add(operatorsButton);

        relationSymbolsButton.setIcon(loadIcon(decodeString("")));
        relationSymbolsButton.setToolTipText("");
        relationSymbolsButton.addActionListener(new RelationSymbolsButtonListener(this));
        relationSymbolsButton.addMouseListener(new RelationHoverAdapter(this));

        toolBar.add(relationSymbolsButton);

        theoryButton.setIcon(loadIcon(decodeString("")));
        theoryButton.setToolTipText("");
        theoryButton.addActionListener(new TheoryButtonListener(this));
        theoryButton.addMouseListener(new TheoryHoverAdapter(this));

        toolBar.add(theoryButton);

        logicSymbolsButton.setIcon(loadIcon(decodeString("")));
        logicSymbolsButton.setToolTipText("");
        logicSymbolsButton.addActionListener(new LogicSymbolsButtonListener(this));
        logicSymbolsButton.addMouseListener(new LogicHoverAdapter(this));

        toolBar.add(logicSymbolsButton);

        matricesButton.setIcon(loadIcon(decodeString("")));
        matricesButton.setToolTipText("");
        matricesButton.addActionListener(new MatricesButtonListener(this));
        matricesButton.addMouseListener(new MatricesHoverAdapter(this));

        toolBar.add(matricesButton);

        clearAllButton.setIcon(loadIcon(decodeString("")));
        clearAllButton.setToolTipText(decodeString(""));
        clearAllButton.addActionListener(new ClearAllButtonListener(this));
        clearAllButton.addMouseListener(new ClearAllHoverAdapter(this));

        toolBar.add(clearAllButton);

        // BoxLayout stacks the toolbar above the tabs in the order they are added and ignores the
        // constraint strings passed to add; setSourceVisible re-adds at the end, which keeps the
        // equation below the toolbar.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(toolBar, decodeString(""));

        // Tabs sit at the bottom. Tab 0 is the equation and tab 1 the MathML source, the order
        // onTabChanged and setSourceVisible rely on.
        tabbedPane.setTabPlacement(JTabbedPane.BOTTOM);
        // The listener is attached before any tab exists; the first addTab selects tab 0 and fires
        // a change while the tabbed pane has no parent yet, so onTabChanged returns at its first
        // check.
        tabbedPane.addChangeListener(new TabbedPaneListener(this));

        // This adapter hides the palettes on every mouse release over the pane; the editor itself,
        // added as a mouse listener in the constructor, opens the shared popup on a popup trigger.
        editorActions.addMouseListener(new EditorPaneMouseAdapter(this));

        scrollPane.setViewportView(editorActions);

        tabbedPane.addTab(decodeString(""), scrollPane);

        equationScrollPane.setViewportView(inputPane);

        tabbedPane.addTab(decodeString(""), equationScrollPane);

        // The tabs are added last, below the toolbar; setSourceVisible swaps this component for
        // scrollPane and back.
        getContentPane().add(tabbedPane, decodeString(""));

    }

    private void ignoreEditMenuAction(ActionEvent evt) {
    }

    /**
     * System.exit ends the whole JVM, including any host application the editor is embedded in.
     */
    private void exitApplication(ActionEvent evt) {
        System.exit(0);
    }

    private void ignoreOpenFileMouse(MouseEvent evt) {
    }

    private void ignoreSaveFileMouse(MouseEvent evt) {
    }

    private void hideMenusOverOpenFile(MouseEvent evt) {
        hideMenus();
    }

    private void hideMenusOverSaveFile(MouseEvent evt) {
        hideMenus();
    }

    private void ignoreArrowsAction(ActionEvent evt) {
    }

    private void ignoreCutAction(ActionEvent evt) {
    }

    private void showCalculusMenu(MouseEvent evt) {
        // Reached from hover on the matrices button; calculusMenu opens just below the source, at
        // x 0 and y equal to the source's height. With readOnly set it opens even over a disabled
        // button.
        if (MathEditorKit.readOnly || matricesButton.isEnabled()) {
            calculusMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showCalculusMenu(ActionEvent evt) {
        // Click version of the same check, used by matricesButtonActionPerformed; the event source
        // must be a Component, or the cast throws.
        if (MathEditorKit.readOnly || matricesButton.isEnabled()) {
            calculusMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void onTabChanged(ChangeEvent evt) {
        // setSourceVisible moves the editor tab while the tabs are out of the content pane
        if (tabbedPane.getParent() == null) return;
        // With readOnly set, a tab switch only passes false to setToolbarButtonsStatus, which then
        // touches index 0 alone, and nothing is copied between the two panes.
        if (MathEditorKit.readOnly) {
            setToolbarButtonsStatus(false);
            return;
        }
        // Returning to tab 0 parses the source text into the equation pane, replacing what was
        // there; moving to tab 1 writes the equation out as MathML into the source pane and
        // disables the toolbar.
        if (tabbedPane.getSelectedIndex() == 0) {
            setToolbarButtonsStatus(true);
            setMathMLContent(inputPane.getText());
        } else {
            inputPane.setText(getMathMLContent());
            setToolbarButtonsStatus(false);
        }
    }

    public void setToolbarButtonsFocusable(boolean tab) {
        // Applies focusability to each JButton and skips other toolbar components. With readOnly
        // set, only index 0 is tried, the cast is attempted whatever its type, and a failing cast
        // is swallowed.
        int y = toolBar.getComponentCount();
        for (int x = 0; x < y; x++) {
            Component component = toolBar.getComponentAtIndex(x);
            if (MathEditorKit.readOnly || component instanceof JButton) {
                try {
                    ((JButton) toolBar.getComponentAtIndex(x)).setFocusable(tab);
                } catch (Throwable throwable) {
                }
            }
            if (MathEditorKit.readOnly) {
                break;
            }
        }
    }

    public void setToolbarButtonsStatus(boolean status) {
        // Enables or disables every toolbar component, including ones hidden by
        // removeToolbarItems; with readOnly set the loop stops after index 0.
        int y = toolBar.getComponentCount();
        for (int x = 0; x < y; x++) {
            toolBar.getComponentAtIndex(x).setEnabled(status);
            if (MathEditorKit.readOnly) {
                break;
            }
        }
    }

    public void printEquation() {
        // A new EquationPrinter is made for each request and handed this editor.
        new EquationPrinter().setEditor(this);
    }

    private void printEquationAction(ActionEvent evt) {
        printEquation();
    }

    private void pasteAction(ActionEvent evt) {
        pasteFromClipboard();
    }

    private void cutAction(ActionEvent evt) {
        cutSelection();
    }

    private void copyAction(ActionEvent evt) {
        copySelection();
    }

    private void insertFileAction(ActionEvent evt) {
        insertFromFile(evt);
    }

    private void ignoreUndoAction(ActionEvent evt) {
    }

    private void cutSelectionAction(ActionEvent evt) {
        cutSelection();

    }

    private void pasteFromMenu(ActionEvent evt) {
        pasteFromClipboard();
    }

    private void cutFromMenu(ActionEvent evt) {
        cutSelection();

    }

    private void copyFromMenu(ActionEvent evt) {
        copySelection();

    }

    private void showGreekMenu(MouseEvent evt) {
        // The greek button opens greekMenu under itself when the button is enabled, or at any time
        // while readOnly is set.
        if (MathEditorKit.readOnly || greekSymbolsButton.isEnabled()) {
            greekMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showLogicMenu(MouseEvent evt) {
        // The logic button opens arrowPopupMenu; the pairing of buttons and popups is fixed in
        // these show methods and does not follow the field names.
        if (MathEditorKit.readOnly || logicSymbolsButton.isEnabled()) {
            arrowPopupMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreLogicAction(ActionEvent evt) {
    }

    private void showTheoryMenu(MouseEvent evt) {
        // The theory button opens bracketMenu, under the same rule.
        if (MathEditorKit.readOnly || theoryButton.isEnabled()) {
            bracketMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreTheoryAction(ActionEvent evt) {
    }

    private void showRelationMenu(MouseEvent evt) {
        // The relation button opens floorMenu, under the same rule.
        if (MathEditorKit.readOnly || relationSymbolsButton.isEnabled()) {
            floorMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showOperatorsMenu(MouseEvent evt) {
        // The operators button opens ceilingMenu, under the same rule.
        if (MathEditorKit.readOnly || operatorsButton.isEnabled()) {
            ceilingMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showArrowsMenu(MouseEvent evt) {
        // The arrows button opens absoluteMenu, under the same rule.
        if (MathEditorKit.readOnly || arrowsButton.isEnabled()) {
            absoluteMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreRelationAction(ActionEvent evt) {
    }

    private void ignoreRedoAction(ActionEvent evt) {
    }

    private void ignoreCalcMouse(MouseEvent evt) {
    }

    private void showTrigMenu(MouseEvent evt) {
        // The trig button opens bracketsMenu, a different popup from bracketMenu.
        if (MathEditorKit.readOnly || trigButton.isEnabled()) {
            bracketsMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreTrigAction(ActionEvent evt) {
    }

    private void hideMenusOverCopy(MouseEvent evt) {
        hideMenus();

    }

    private void hideMenusOverPaste(MouseEvent evt) {
        hideMenus();

    }

    private void hideMenusOverUndo(MouseEvent evt) {
        hideMenus();

    }

    private void pasteFromToolbar(ActionEvent evt) {
        pasteFromClipboard();
    }

    private void copyFromToolbar(ActionEvent evt) {
        copySelection();

    }

    private void hideMenusOverRedo(MouseEvent evt) {
        hideMenus();

    }

    private void hideMenusOverClearAll(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseS(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseT(MouseEvent evt) {
        hideMenus();

    }

    private void handleResetMouse(MouseEvent e) {
        hideMenus();
    }

    private void showCalcMenu(MouseEvent e) {
        // The calc button opens bracesMenu. Written as an early return, the test lets
        // EditorFlags.flag open the menu over a disabled button, where the methods above use
        // readOnly.
        if (!EditorFlags.flag && !calcButton.isEnabled()) return;
        bracesMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    private void ignoreAccentsAction(ActionEvent e) {
    }

    private void ignoreCalcAction(ActionEvent e) {
    }

    private void ignoreGreekAction(ActionEvent e) {
    }

    private void ignoreMouseX(MouseEvent e) {
    }

    private void showAccentsMenu(MouseEvent e) {
        // The accents button opens accentsMenu, under the same rule as showCalcMenu.
        if (!EditorFlags.flag && !accentsButton.isEnabled()) return;
        accentsMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    private void ignoreMouseZ(MouseEvent e) {
    }

    private void showFencesMenu(MouseEvent e) {
        // The fences button opens fencesMenu on hover, under the same rule as showCalcMenu.
        if (!EditorFlags.flag && !fencesButton.isEnabled()) return;
        fencesMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    private void ignoreMouseB(MouseEvent e) {
    }

    private void showLayoutsMenu(MouseEvent e) {
        // The layouts button opens contextMenu, a palette and not the shared right-click popup,
        // under the same rule as showCalcMenu.
        if (!EditorFlags.flag && !layoutsButton.isEnabled()) return;
        contextMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());

    }

    /**
     * Clearing the top-level pane discards every nested box with its text, so activeComponent is
     * moved back to that pane to keep inserts aimed at a component still in the document.
     */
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
        // The MathML is written out before the dialog opens, so the saved file holds the content
        // as it was at the click.
        String mml = getMathMLContent();
        // show the save dialog
        if (fileChooser == null) fileChooser = new JFileChooser();
        // do nothing if no file is selected
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
        File fl = fileChooser.getSelectedFile();
        if (fl == null) return;

        // getBytes uses the JVM's default charset. try-with-resources closes the stream whether or
        // not the write succeeds.
        try (FileOutputStream os = new FileOutputStream(fl)) {
            os.write(mml.getBytes());
        } catch (Throwable ew) {
            // Failures, such as a missing folder or a refused write, end in a modal error dialog;
            // nothing is rethrown to the caller.
            JOptionPane.showMessageDialog(this, decodeString("") + ew.getMessage(), decodeString(""),
                    JOptionPane.ERROR_MESSAGE);
        }

    }

    private void ignoreMouseV(MouseEvent e) {
    }

    public void cutSelection() {
        // Copy comes first because replaceSelection then removes the text. The cast needs
        // activeComponent to be an EquationTextPane.
        copySelection();
        ((EquationTextPane) activeComponent).replaceSelection("");
    }

    public void copySelection() {
        // Start and end are normalized, so a selection made backwards from 9 to 4 reads
        // getTextBetween(4, 9). The text is wrapped in a prefix and suffix from decodeString and
        // placed on the clipboard as a plain string; an empty selection is copied as well.
        int dot = Math.min(activeComponent.getSelectionStart(),
                activeComponent.getSelectionEnd());
        int mark = Math.max(activeComponent.getSelectionStart(),
                activeComponent.getSelectionEnd());

        String clip = decodeString("")
                + (((EquationTextPane) activeComponent).getTextBetween(dot, mark))
                + decodeString("");

        // getClipboard picks the system clipboard or this editor's own, depending on the security
        // manager.
        Clipboard cb = getClipboard(this);
        // A null owner means no lostOwnership callback is made when a later copy replaces these
        // contents.
        cb.setContents(new StringSelection(clip), null);
    }

    /// Get the content ///

    public String getSelectedContent() {
        // Same normalization as copySelection. With no selection it returns a fixed decodeString
        // value without reading text; otherwise it wraps the selected text as copySelection does
        // but returns it instead of copying.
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
        // The AWT tree lock is held while MathMLWriter walks the pane's components, so code that
        // adds or removes components, which takes the same lock, waits; the method is also
        // synchronized on this editor, the monitor getOffscreenImage and saveImage(String) hold
        // too.
        synchronized (getTreeLock()) {
            return (new MathMLWriter(editorActions)).write();
        }
    }

    /**
     * Returns the height of the equation pane content.
     */
    public int getEquationImageHeight() {
        // Preferred span of the root view plus the top and bottom margins: with the constructor's
        // insets 10 and 5, a 40-pixel span gives 55.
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
        // Preferred span plus the left and right margins, 5 each: a 120-pixel span gives 130.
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
        // Makes comp displayable with addNotify and lays it out, then recurses depth-first into
        // each child. Every component must be a Container or the cast throws, which holds for
        // Swing components. With EditorFlags.flag set, each level stops after its first child. g
        // and inCell are only passed down.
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
        // The flag is read once: it decides the label clamp below, and at the end, when
        // pendingModeSwitch is set, EditorFlags.flag becomes its opposite.
        property = EditorFlags.flag;
        // prepare the equation pane
        editorActions.addNotify();
        // The pane gets this editor's preferred size before and after the layout pass; the image
        // itself is sized from the content span plus margins, not from this size.
        editorActions.setSize(getPreferredSize());
        // layout the editing pane with all its components
        layoutComponentTree(editorActions, null, false);
        editorActions.setSize(getPreferredSize());
        Image offscreen;
        int w = getEquationImageWidth();
        int h = getEquationImageHeight();
        // TYPE_INT_RGB has no alpha channel and starts all zero, so any pixel the pane does not
        // paint stays black.
        BufferedImage image = new BufferedImage(w, h,
                BufferedImage.TYPE_INT_RGB);

        offscreen = image;
        Graphics g = offscreen.getGraphics();

        // The clip covers the whole image, limiting painting to the w by h area computed from the
        // content span plus margins.
        g.setClip(0, 0, w, h);

        // render the image to the off-screen buffer
        editorActions.setEditable(false);
        // While painting, the pane is read-only and isGeneratingOffscreenImage reports true; both
        // are undone after the paint, before the label is drawn.
        setGeneratingOffscreenImage(true);
        editorActions.doLayout();
        // The root view is sized to the pane before the second layout pass, so the views lay out
        // against the pane's current size.
        editorActions.getUI().getRootView(editorActions).setSize(
                editorActions.getSize().width,
                editorActions.getSize().height);
        this.layoutComponentTree(editorActions, g, false);
        // paint draws the pane together with its child boxes.
        editorActions.paint(g);

        setGeneratingOffscreenImage(false);

        g.setFont(new Font(decodeString(""), Font.BOLD, 12));
        FontMetrics fm = g.getFontMetrics();
        String str = decodeString("");
        g.setColor(Color.red);
        // The label is drawn in red at the bottom right: x is the image width less the text width
        // less 3, so 200 - 60 - 3 = 137, and the baseline sits one font height above the bottom
        // edge. With the flag clear at entry, a label wider than the image is clamped to x 0.
        int x = w - fm.stringWidth(str) - 3;

        if (!property) {
            if (x <= 0) x = 0;
            else x = w - fm.stringWidth(str) - 3;

        }
        g.drawString(str, x, h - fm.getHeight());

        editorActions.setEditable(true);

        // Each call with pendingModeSwitch set inverts the flag from its value at entry, so
        // repeated calls alternate it.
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
            // getOffscreenImage may change EditorFlags.flag, which is why its value was saved
            // before this call.
            Image image = getOffscreenImage();
            short w = (short) image.getWidth(null);
            short h = (short) image.getHeight(null);
            File file1 = new File(fileName);
            FileOutputStream os1 = new FileOutputStream(file1);
            BufferedOutputStream os = new BufferedOutputStream(os1);
            String vm = null;
            try {
                vm = System.getProperty(decodeString(""));
            } catch (IllegalArgumentException e) { }
            // With the flag clear at entry, the image is encoded into the file: through ImageIO
            // when the property is unset or lacks the prefix, otherwise through the JPEG codec.
            // With the flag set, the file is closed as created, with no image data. Either way the
            // file's URL string is returned; any failure returns an empty string and shows no
            // dialog.
            if (!property) {
                if (vm == null) {
                    ImageIO.write((BufferedImage) image, decodeString(""), os);
                    os.close();
                } else if (vm.startsWith(decodeString(""))) {
                    JPEGCodec.createJPEGEncoder(os).encode((BufferedImage) image);
                    os.close();
                } else {
                    ImageIO.write((BufferedImage) image, decodeString(""), os);
                    os.close();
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

            // Same pattern as saveImage(): the work runs in a privileged ImageTempFileExporterAlt
            // action, and a failure prints the trace, shows a modal error dialog and returns an
            // empty name.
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
        // Paints the pane as it is on screen: the width is the pane's current width, not its
        // content span, and no layout pass runs. createImage returns null for a component that is
        // not displayable, so the editor must be in a shown window, as in the pluggable test.
        int w = this.editorActions.getSize().width;
        int h = getEquationImageHeight();
        image = this.editorActions.createImage(w, h);

        Graphics g = image.getGraphics();

        // render the image to the off-screen buffer
        this.editorActions.setEditable(false);
        setGeneratingOffscreenImage(true);
        // paintAll also paints the nested boxes, which are child components of the pane.
        editorActions.paintAll(g);
        setGeneratingOffscreenImage(false);
        editorActions.setEditable(true);

        return image;
    }

    /**
     * Reset the visibility of the editor's main menu.
     */
    public void setMainMenuVisible(boolean b) {
        // The menu bar stays installed and only its visibility changes; JRootPane's layout leaves
        // no room for an invisible menu bar.
        menuBar.setVisible(b);
    }

    /**
     * Reset the visibility of the editor's toolbar.
     */
    public void setToolbarVisible(boolean b) {
        // Only visibility changes; the buttons keep their enabled state and their palettes.
        toolBar.setVisible(b);
    }

    public JEditorPane getEquationPane() {
        return editorActions;
    }

    public void setEnabled(boolean b) {
        // Besides the root pane itself, editability is set on the top-level pane and on the
        // EquationTextPanes nested in it; pasteFromClipboard and actionPerformed check isEnabled
        // before acting.
        super.setEnabled(b);
        editorActions.setEditable(b);
        setEditableRecursive(b, this.editorActions);
    }

    void setEditableRecursive(boolean b, Container con) {
        // Recurses into every child that is a Container, which every Swing component is, so nested
        // boxes at any depth are reached; with EditorFlags.flag set, each level stops after its
        // first child.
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
     * Hides the MathML source: removes the tabbed pane and shows the scroll
     * pane in its place; true brings the tabbed pane back.
     */

    public void setSourceVisible(boolean b) {
        if (b) {
            // Showing does nothing while the tabs are already in the content pane.
            if (tabbedPane.getParent() != null) return;
            // scrollPane sits in the content pane while hidden; it goes back in as tab 0, before
            // the source tab, and is selected while the tabs still have no parent, so onTabChanged
            // copies no content.
            getContentPane().remove(scrollPane);
            tabbedPane.insertTab(null, null, scrollPane, null, 0);
            tabbedPane.setSelectedIndex(0);
            getContentPane().add(tabbedPane);
            getContentPane().validate();
            return;
        }
        // The tabs are taken out first, so the change fired when they lose tab 0 is ignored by
        // onTabChanged. A component has one parent, so adding scrollPane to the content pane also
        // removes it from the tabs, which keep only the source tab.
        getContentPane().remove(tabbedPane);
        getContentPane().add(scrollPane, decodeString(""));
        // The border is removed, and setSourceVisible(true) does not put it back.
        scrollPane.setBorder(null);
        getContentPane().validate();
    }

    /**
     * Set the state of the image generation.
     */
    public void setGeneratingOffscreenImage(boolean a) {
        // Only getImage and getOffscreenImage set it, true just before painting and false just
        // after.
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
        // Off the event thread, setContent only queues the content; the save task then goes
        // through invokeAndWait, which runs after the queued content because the queue is first
        // in, first out, so the image shows the new content. On the event thread both run
        // directly. Every exception is swallowed.
        setContent(content);

        try {
            if (EventQueue.isDispatchThread())
                new ImageSaveTask(this, fileName).run();
            else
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
            // Off the event thread the change is queued with invokeLater and the call returns
            // before it is applied, which is why the tests wait on the queue before reading back;
            // with EditorFlags.flag set, it is applied on the calling thread as well. The argument
            // must be a String for the cast.
            if (!EventQueue.isDispatchThread()) {
                SwingUtilities.invokeLater(new ContentSetTask(this,
                        (String) loc));
                if (!EditorFlags.flag) return;
            }
            setContent_(loc);
        } catch (Throwable e) {
            // If queuing throws, the content is applied on the calling thread instead.
            setContent_(loc);
        }
        return;
    }

    public void setContent_(Object loc) {
        // Applies the content at once on the calling thread, with no hand-off to the event thread.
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
            // Same hand-off as setContent, typed to String; the applet host calls it from its main
            // thread, so the content appears once the event thread runs the task.
            if (!EventQueue.isDispatchThread()) {
                SwingUtilities.invokeLater(new MathMLContentSetTask(this, mml));
                if (!EditorFlags.flag) return;
            }
            setMathMLContent_(mml);
        } catch (Throwable a) {
            setMathMLContent_(mml);
        }
    }

    public void setMathMLContent_(String mml) {
        // The pane is cleared and the target reset to it before parsing, so the reader fills the
        // top level; a null or empty mml leaves the pane cleared.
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
        // Unlike setMathMLContent_, nothing is cleared and nothing is handed to the event thread;
        // the insert methods pass it the selection they read before adding their box.
        MathMLReader resolver = new MathMLReader(this);
        resolver.setSource(mml);
        resolver.read();
    }

    public void pasteFromClipboard() {

        // A disabled editor ignores paste.
        if (!this.isEnabled()) return;

        try {
            Clipboard cb = getClipboard(this);
            // A null clipboard ends the paste quietly.
            if (cb == null) return;
            // get the contents from the clipboard
            Transferable t = cb.getContents(this);
            if (t != null) {
                // ix starts at 0, so the first flavor is read when none matches cachedClass: for
                // flavors A, B and C with only C matching, ix becomes 2; with none matching, A is
                // used.
                int ix = 0;
                // The flavors come in the transferable's order of preference, which only matters
                // here when nothing matches.
                DataFlavor[] dfs = t.getTransferDataFlavors();
                for (int i = 0; i < dfs.length; i++) {
                    Class dc = dfs[i].getRepresentationClass();
                    // With EditorFlags.flag set, the scan ends before any comparison, leaving ix
                    // at 0.
                    if (EditorFlags.flag) break;
                    if (cachedClass == null)
                        try {
                            cachedClass = forName(decodeString(""));
                        } catch (NoClassDefFoundError notFound) { }
                    if (dc == cachedClass) {
                        ix = i;
                        break;
                    }
                }
                // The data must be a String or the cast throws, and any failure here ends in the
                // catch, which only prints the trace.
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
        // Uses the system clipboard when there is no security manager or it allows clipboard
        // access; otherwise the editor's own Clipboard, created once, so cut, copy and paste still
        // work within this editor but not with other applications.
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
        // The chosen file is read in at the current target without clearing, unlike
        // setMathMLContent_; cancelling or choosing nothing leaves the equation as it was.
        if (fileChooser == null)
            fileChooser = new JFileChooser();
        if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
        File f = fileChooser.getSelectedFile();
        if (f == null) return;
        MathMLReader resolver = new MathMLReader(this);
        resolver.setSourceFile(f);
        resolver.read();
    }

    private void showFencesMenuFromAction(ActionEvent e) {
        // Unlike the hover version, a click opens fencesMenu without checking whether the button
        // is enabled.
        fencesMenu.show((Component) e.getSource(), 0,
                ((Component) e.getSource()).getHeight());
    }

    /**
     * Insert the fence that matches the specified opening operator.
     */
    public BaseFormulaPane insertOpeningOperator(String op) {
        // op is compared against each opening operator in turn and the first matching fence is
        // inserted; op must not be null, and an op matching none returns null without inserting.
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
    public ParenthesisExpression insertParentheses() {
        // The fence, accent and function inserts below share one shape; here the editor also
        // registers itself on the new box, so a later click into the box makes it activeComponent
        // again and a right-click there opens the shared popup.
        String selectedText = getSelectedContent();

        ParenthesisExpression fpPane = new ParenthesisExpression();
        activeComponent.insertComponent(fpPane);
        // requestFocus only asks for focus, and focusGained may run later, so activeComponent is
        // also set directly below.
        fpPane.requestFocus();

        // This assignment compiles only because the box types are JTextPanes, the type focusGained
        // accepts as a target.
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
        // Reached from the braces palette command and from insertOpeningOperator; the braces box
        // becomes the target, as in insertParentheses.
        String selectedText = getSelectedContent();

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
        // Same steps as insertParentheses, with a square bracket box as the target.
        final String selectedText = getSelectedContent();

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
    public AngleBracketExpression insertAngleBrackets() {
        // Same steps as insertParentheses; also reached through insertOpeningOperator.
        String selectedText = getSelectedContent();

        // insert the fence into the equation
        AngleBracketExpression fpPane = new AngleBracketExpression();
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
        // Same steps as insertParentheses, with the absolute value box as the target.
        String selectedText = getSelectedContent();

        // insert the fence into the equation
        AbsoluteExpression fpPane = new AbsoluteExpression();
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
     * Insert the ceiling expression
     */
    public CeilingExpression insertCeilingExpression() {
        // Same steps as insertParentheses, with the ceiling box as the target.
        String selectedText = getSelectedContent();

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
        // Same steps as insertParentheses, with the floor box as the target.
        String selectedText = getSelectedContent();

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
    public OverbarPane insertOverbar() {
        // Accent panes follow the fence pattern: the box itself becomes the target, so the
        // selection is reinserted under the accent.
        String selectedText = getSelectedContent();

        // insert the accent into the equation
        OverbarPane fpPane = new OverbarPane();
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
    public RightArrowAccentPane insertRightArrowAccent() {
        // Same steps as insertOverbar, with a right arrow accent.
        String selectedText = getSelectedContent();

        // insert the accent into the equation
        RightArrowAccentPane fpPane = new RightArrowAccentPane();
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
    public RightHarpoonAccentPane insertRightHarpoonAccent() {
        // Same steps as insertOverbar, with a right harpoon accent.
        String selectedText = getSelectedContent();

        // insert the accent into the equation
        RightHarpoonAccentPane fpPane = new RightHarpoonAccentPane();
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
    public LineAccentPane insertLineAccent() {
        // Same steps as insertOverbar, with a line accent.
        String selectedText = getSelectedContent();

        // insert the accent into the equation
        LineAccentPane fpPane = new LineAccentPane();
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
     * Inserts a curly upper brace into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.CurlyUpperBracePane insertCurlyUpperBrace() {
        // The selection is read before insertComponent, because JTextPane.insertComponent replaces
        // the current selection. Reading it afterwards would lose the selected text.
        String content = getSelectedContent();
        obnotia.math.equationeditor.decorations.CurlyUpperBracePane box = new obnotia.math.equationeditor.decorations.CurlyUpperBracePane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // insertContent is called after this switch, so it runs with the new box, not the outer
        // editor, as activeComponent.
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a prime accent into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.PrimeAccentPane insertPrimeAccent() {
        // Same order as insertCurlyUpperBrace: capture the selection, insert the box, retarget
        // activeComponent, then hand the captured content to insertContent.
        String content = getSelectedContent();
        obnotia.math.equationeditor.decorations.PrimeAccentPane box = new obnotia.math.equationeditor.decorations.PrimeAccentPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a small dot accent into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.DotAccentPane insertDotAccent() {
        // The dot, double dot, hat and tilde accents use the same order as insertPrimeAccent, with
        // the accent box itself as the target.
        String content = getSelectedContent();
        obnotia.math.equationeditor.decorations.DotAccentPane box = new obnotia.math.equationeditor.decorations.DotAccentPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a small double dot accent into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.DoubleDotAccentPane insertDoubleDotAccent() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.decorations.DoubleDotAccentPane box = new obnotia.math.equationeditor.decorations.DoubleDotAccentPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a hat decoration into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.HatAccentPane insertHatAccent() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.decorations.HatAccentPane box = new obnotia.math.equationeditor.decorations.HatAccentPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a tilde decoration into the currently active editor component.
     */
    public obnotia.math.equationeditor.decorations.TildeAccentPane insertTildeAccent() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.decorations.TildeAccentPane box = new obnotia.math.equationeditor.decorations.TildeAccentPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a sine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.SinFunction insertSin() {
        // Each function box, sin through arctan, becomes the target itself, so the selection is
        // reinserted as the function's content.
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.SinFunction box = new obnotia.math.equationeditor.elements.functions.SinFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a cosine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.CosFunction insertCos() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.CosFunction box = new obnotia.math.equationeditor.elements.functions.CosFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a tangent trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.TanFunction insertTan() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.TanFunction box = new obnotia.math.equationeditor.elements.functions.TanFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a cotangent trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.CotFunction insertCot() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.CotFunction box = new obnotia.math.equationeditor.elements.functions.CotFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a secant trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.SecFunction insertSec() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.SecFunction box = new obnotia.math.equationeditor.elements.functions.SecFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a cosecant trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.CscFunction insertCsc() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.CscFunction box = new obnotia.math.equationeditor.elements.functions.CscFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an arcsine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.ArcsinFunction insertArcsin() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.ArcsinFunction box = new obnotia.math.equationeditor.elements.functions.ArcsinFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an arccosine trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.ArccosFunction insertArccos() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.ArccosFunction box = new obnotia.math.equationeditor.elements.functions.ArccosFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an arctangent trigonometric function into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.elements.functions.ArctanFunction insertArctan() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.functions.ArctanFunction box = new obnotia.math.equationeditor.elements.functions.ArctanFunction();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a limit into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.LimitTemplate insertLimit() {
        // Here the listeners are attached before the selection is reinserted, whereas
        // insertDerivative attaches them after.
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.LimitTemplate box = new obnotia.math.equationeditor.cells.LimitTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The captured selection goes into leftField. Afterwards activeComponent moves on to
        // rightField, so later input lands there.
        activeComponent = box.leftField;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        activeComponent = box.rightField;
        return box;
    }

    /**
     * Inserts a generic derivative into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.DerivativeTemplate insertDerivative() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.DerivativeTemplate box = new obnotia.math.equationeditor.cells.DerivativeTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The selection is placed in primary before activeComponent moves to secondary. The method
        // therefore ends with secondary as the target.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.auxPane;
        return box;
    }

    /**
     * Inserts a partial derivative into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.PartialDerivativeTemplate insertPartialDerivative() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.PartialDerivativeTemplate box = new obnotia.math.equationeditor.cells.PartialDerivativeTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Same targets as insertDerivative: the selection goes into mainPane, and typing
        // afterwards into auxPane.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.auxPane;
        return box;
    }

    /**
     * Inserts an indefinite integral into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.IndefiniteIntegralTemplate insertIndefiniteIntegral() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.IndefiniteIntegralTemplate box = new obnotia.math.equationeditor.cells.IndefiniteIntegralTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Unlike the definite integral, activeComponent stays on primary once the selection has
        // been reinserted.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a definite integral into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.DefiniteIntegralTemplate insertDefiniteIntegral() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.DefiniteIntegralTemplate box = new obnotia.math.equationeditor.cells.DefiniteIntegralTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Selection into mainPane, later typing into auxPane, as in insertDerivative.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.auxPane;
        return box;
    }

    /**
     * Inserts a matrix into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.Matrix insertMatrix(int rows, int cols) {
        // rows and cols go straight to the Matrix constructor; actionPerformed passes fixed sizes,
        // or for the custom command dimensions[1] as rows and dimensions[0] as cols.
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.Matrix box = new obnotia.math.equationeditor.boxes.Matrix(rows, cols);
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The selection is reinserted into the first cell, and activeComponent stays on that cell
        // afterwards.
        activeComponent = box.cellAt(0);
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a generic summation into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.SumTemplate insertSum() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.SumTemplate box = new obnotia.math.equationeditor.cells.SumTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Selection into mainPane; afterwards typing goes to upperPane.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.upperPane;
        return box;
    }

    /**
     * Inserts a generic product into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.ProductTemplate insertProduct() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.ProductTemplate box = new obnotia.math.equationeditor.cells.ProductTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Selection into mainPane; afterwards typing goes to topPane.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        activeComponent = box.topPane;
        return box;
    }

    /**
     * Inserts a generic product over indexing set into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.cells.ProductOverIndexSetTemplate insertProductOverIndexSet() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.ProductOverIndexSetTemplate box = new obnotia.math.equationeditor.cells.ProductOverIndexSetTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // activeComponent stays on primary here. There is no move to secondary as in
        // insertProduct.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a generic summation over indexing set into the currently active
     * editor component.
     */
    public obnotia.math.equationeditor.cells.SumOverIndexSetTemplate insertSumOverIndexSet() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.SumOverIndexSetTemplate box = new obnotia.math.equationeditor.cells.SumOverIndexSetTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Here the selection and later typing both go to auxPane; this method never makes mainPane
        // the target.
        activeComponent = box.auxPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a divergence function into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.DivergenceTemplate insertDiv() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.DivergenceTemplate box = new obnotia.math.equationeditor.cells.DivergenceTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The divergence, gradient and curl inserts share this shape: the selection goes into
        // mainPane, which stays the target.
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a gradient function into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.GradientTemplate insertGrad() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.GradientTemplate box = new obnotia.math.equationeditor.cells.GradientTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts a curl function into the currently active editor component.
     */
    public obnotia.math.equationeditor.cells.CurlTemplate insertCurl() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.cells.CurlTemplate box = new obnotia.math.equationeditor.cells.CurlTemplate();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box.mainPane;
        insertContent(content);
        box.addFocusListener(this);
        box.addMouseListener(this);
        return box;
    }

    /**
     * Inserts an equation editor symbol into the currently active editor component.
     */
    public void insertSymbol(String symbol) {
        // The inserted text is the value returned by Messages.lookup for the given key, not the
        // key itself.
        insertText(Messages.lookup(symbol));
    }

    /**
     * Inserts a norm.
     */
    public obnotia.math.equationeditor.elements.delimiters.NormExpression insertNormExpression() {
        // Reached from actionPerformed and insertOpeningOperator; the norm box itself becomes the
        // target, as with the fences.
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.delimiters.NormExpression box = new obnotia.math.equationeditor.elements.delimiters.NormExpression();
        activeComponent.insertComponent(box);
        box.requestFocus();
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an underscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.UnderscriptBox insertUnderscript() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.UnderscriptBox box = new obnotia.math.equationeditor.boxes.UnderscriptBox();
        activeComponent.insertComponent(box);
        // Focus goes to the primary field. The mouse listeners are attached to both fields, and
        // the focus listener to the box itself.
        box.mainPane.requestFocus();
        activeComponent = box.mainPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an overscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.elements.boxes.OverscriptBox insertOverscript() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.elements.boxes.OverscriptBox box = new obnotia.math.equationeditor.elements.boxes.OverscriptBox();
        activeComponent.insertComponent(box);
        box.mainPane.requestFocus();
        // Focus is requested on primary, but activeComponent is set to secondary. The captured
        // selection and later insertions therefore target secondary.
        activeComponent = box.auxPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a superscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.SuperscriptBox insertSuperscript() {
        // Same wiring as insertUnderscript, with the selection ending up in mainPane.
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.SuperscriptBox box = new obnotia.math.equationeditor.boxes.SuperscriptBox();
        activeComponent.insertComponent(box);
        box.mainPane.requestFocus();
        activeComponent = box.mainPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a subscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.SubscriptBox insertSubscript() {
        // Same wiring as insertSuperscript.
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.SubscriptBox box = new obnotia.math.equationeditor.boxes.SubscriptBox();
        activeComponent.insertComponent(box);
        box.mainPane.requestFocus();
        activeComponent = box.mainPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a sub/superscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.SubSuperscriptBox insertSubSuperScript() {
        // Same wiring as insertSuperscript.
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.SubSuperscriptBox box = new obnotia.math.equationeditor.boxes.SubSuperscriptBox();
        activeComponent.insertComponent(box);
        box.mainPane.requestFocus();
        activeComponent = box.mainPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts an under/overscript into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.UnderOverscriptBox insertUnderOverScript() {
        // Same wiring as insertSuperscript.
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.UnderOverscriptBox box = new obnotia.math.equationeditor.boxes.UnderOverscriptBox();
        activeComponent.insertComponent(box);
        box.mainPane.requestFocus();
        activeComponent = box.mainPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a fraction. An alias for insertDivision() method.
     */
    public void insertFraction() {
        // The FractionBox is dropped here; call insertDivision to get it.
        insertDivision();
    }

    /**
     * Inserts a fraction into currently active editor component.
     */
    public FractionBox insertDivision() {
        String content = getSelectedContent();
        FractionBox box = new FractionBox();
        activeComponent.insertComponent(box);
        box.mainPane.requestFocus();
        // The selection is reinserted into mainPane; auxPane is reached later through popEditor.
        activeComponent = box.mainPane;
        box.addFocusListener(this);
        box.mainPane.addMouseListener(this);
        box.auxPane.addMouseListener(this);
        // Each fraction is pushed exactly once. popEditor takes them back last-in, first-out, so
        // the most recently inserted fraction's secondary field is visited first.
        fractionStack.push(box);
        insertContent(content);
        return box;
    }

    /**
     * Moves the active editor to the second field of the last inserted
     * fraction, or else to the editor three levels up.
     */
    public void popEditor() {
        // The flag is read once, so the whole method acts on a single value of it.
        boolean enabled = MathEditorKit.enabled;
        Container container = this;
        // With the flag set, neither the stack nor the ancestor walk is used, and container stays
        // as this editor.
        if (!enabled) {
            if (!fractionStack.isEmpty()) {
                // Popping removes the fraction, so this method reaches each fraction's secondary
                // field at most once.
                currentFraction = (FractionBox) fractionStack.pop();
                activeComponent = currentFraction.auxPane;
                return;
            }
            // Reached only when the stack is empty. This requires activeComponent to be nested at
            // least three levels deep, with a JTextPane as its third ancestor. Otherwise getParent
            // returns null or the cast below throws ClassCastException.
            container = activeComponent.getParent().getParent().getParent();
        }
        activeComponent = (JTextPane) container;
    }

    /**
     * Passes keyboard focus to the parent editor component.
     */
    public void focusParentEditor() {
        // The flag is read once, so the walk and the final choice agree.
        boolean enabled = MathEditorKit.enabled;
        // The walk starts at the parent, so activeComponent itself is never chosen, even though it
        // is a JTextPane.
        Component parent = activeComponent.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        // When the walk reaches the top of the hierarchy without finding a JTextPane, editorActions
        // becomes the fallback target.
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = editorActions;
            return;
        }
        activeComponent = (JTextPane) parent;
        // With the flag set, the walk is skipped and the result is always editorActions, however
        // deeply the editor is nested.
        if (enabled) {
            activeComponent = editorActions;
        }
    }

    /**
     * Passes keyboard focus to the editor component enclosing the given box.
     */
    public void focusEnclosingEditor(BaseFormulaPane box) {
        boolean enabled = MathEditorKit.enabled;
        // The walk starts at the box's own parent, so the innermost JTextPane holding the box wins
        // over outer ones.
        Component parent = box.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = editorActions;
            return;
        }
        activeComponent = (JTextPane) parent;
        if (enabled) {
            activeComponent = editorActions;
        }
    }

    /**
     * Passes keyboard focus to the editor component enclosing the given box.
     */
    public void focusEnclosingEditor(EditorPanel box) {
        boolean enabled = MathEditorKit.enabled;
        // Same walk as the BaseFormulaPane overload. The compile-time type of the argument decides
        // which overload runs.
        Component parent = box.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = editorActions;
            return;
        }
        activeComponent = (JTextPane) parent;
        if (enabled) {
            activeComponent = editorActions;
        }
    }

    /**
     * Passes keyboard focus to the editor component enclosing the given box.
     */
    public void focusEnclosingEditor(FractionBox box) {
        boolean enabled = MathEditorKit.enabled;
        // Same walk as the other overloads, starting from the fraction's parent rather than from
        // one of its fields.
        Component parent = box.getParent();
        // locate parent JTextPane editor
        while (!enabled && parent != null && !(parent instanceof JTextPane)) {
            parent = parent.getParent();
        }
        if (!enabled && parent == null) // last editor component has an empty parent
        {
            activeComponent = editorActions;
            return;
        }
        activeComponent = (JTextPane) parent;
        if (enabled) {
            activeComponent = editorActions;
        }
    }

    /**
     * Shows the context menu directly below the component that fired the event, at x 0 and y equal
     * to the source's height. The event source must be a Component, or the cast throws.
     */
    private void showLayoutsMenu(ActionEvent e) {
        contextMenu.show
                ((Component) e.getSource(), 0, ((Component) e.getSource()).getHeight());
    }

    /**
     * Inserts a root expression into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.RootBox insertRoot() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.RootBox box = new obnotia.math.equationeditor.boxes.RootBox();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // The selection goes into secondary, not into the box itself as in insertSquareRoot.
        activeComponent = box.auxPane;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Inserts a square root expression into the currently active editor component.
     */
    public obnotia.math.equationeditor.boxes.SquareRootPane insertSquareRoot() {
        String content = getSelectedContent();
        obnotia.math.equationeditor.boxes.SquareRootPane box = new obnotia.math.equationeditor.boxes.SquareRootPane();
        activeComponent.insertComponent(box);
        box.requestFocus();
        // Here the whole box becomes the active editor, since this pane takes the content
        // directly.
        activeComponent = box;
        box.addFocusListener(this);
        box.addMouseListener(this);
        insertContent(content);
        return box;
    }

    /**
     * Walks str one char at a time, reading the caret position afresh for each char; a char that
     * fails ends the loop, and the chars already inserted stay. For a, x and then a non-Latin char
     * that settings names, two insertString calls and one insertSymbol call result.
     */
    public void insertText_(String str){
        if (activeComponent instanceof JTextPane) {
            try {
                for (int i = 0; i < str.length(); i++) {
                    char ch = str.charAt(i);
                    Character.UnicodeBlock ub = Character.UnicodeBlock
                            .of(ch);
                    // characters outside basic latin that the symbol table names are inserted as symbols
                    if (ub != null && !ub.equals(Character.UnicodeBlock.BASIC_LATIN) && settings.findKey(ch+"") != null) {
                        insertSymbol(settings.findKey(ch+""));
                    } else {
                        ((AbstractDocument) ( activeComponent).getDocument())
                                .insertString(
                                        activeComponent
                                                .getCaretPosition(), ch+"",
                                        activeComponent
                                                .getInputAttributes());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public void finishInput(){
		// Only a target that is a BaseFormulaPane is completed; a plain text pane target is left
		// untouched.
		if (activeComponent instanceof BaseFormulaPane) {
			( (BaseFormulaPane) activeComponent).completeInput();
		}
   
	}

	public void insertText(String str) {
		// Unlike insertText_, the whole string goes to EquationTextPane.insertText in one call; a
		// target that is a JTextPane but not an EquationTextPane fails the cast, and the catch
		// prints it.
		if (activeComponent instanceof JTextPane) {
			try {
				((EquationTextPane) activeComponent).insertText(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public JPopupMenu getPopupMenu() {
		// The popup is static, so every editor returns the same object.
		return sharedPopupMenu;
	}

	public JToolBar getToolbar() {
		return toolBar;
	}

	public JTextPane getActiveEditor(){
		return activeComponent;
	}

	public static void main(String[] args) {
		// Runs the editor in its own frame; closing the frame exits the JVM.
		JFrame frame = new JFrame();
		frame.setTitle(decodeString(""));
		EquationEditor mel = new EquationEditor();
		frame.getContentPane().add(mel);
		frame.setSize(800, 600);
		frame.setLocation(200, 200);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setBackground(Color.white);
		frame.show();
	}

	public void focusGained(FocusEvent fe) {
		// Any JTextPane this editor listens to becomes the target when it gains focus; the insert
		// methods register the editor on each new box, which is how clicking into a nested box
		// retargets typing.
		if (fe.getSource() instanceof JTextPane) {
			activeComponent = (JTextPane) fe.getSource();
			activeComponent.repaint();
		}
     
	}

	public void focusLost(FocusEvent fe) {
		// activeComponent is not reset on focus loss, so a click on a non-focusable toolbar or
		// palette button still inserts into the pane that last had focus.
		if (fe.getSource() instanceof JTextPane) {
			( (JTextPane) fe.getSource()).repaint();
		}
	}

	public JPopupMenu createPopupMenu(String title, String childItems){
		// Builds a palette: a title label over a non-floating toolbar laid out as a grid of
		// borderless buttons, one per token. A token that passes the start and end marker test is
		// a symbol, labelled through settings.lookup in a 20-point font, with the token itself as
		// its action command; any other token gets an icon named after it, spaces turned to
		// underscores, and its command from symbolTable.
		JPopupMenu jpopupMenu_popupMenu = new JPopupMenu(
				decodeString(""));
		jpopupMenu_popupMenu.setLayout(new BoxLayout(jpopupMenu_popupMenu, BoxLayout.Y_AXIS));
		// Lightweight popups are drawn inside the window when they fit, without a separate native
		// window per palette.
		jpopupMenu_popupMenu.setLightWeightPopupEnabled(true);        
		// This local toolBar shadows the field, so the grid belongs to this popup alone.
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		jpopupMenu_popupMenu.add(toolBar);

		JLabel jLabel_Title = new JLabel(title);
		jLabel_Title.setOpaque(true);
		// The title takes the system text highlight colours, so it follows the platform's
		// selection colours.
		jLabel_Title.setForeground(SystemColor.textHighlightText);
		jLabel_Title.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_Title.setBackground(SystemColor.textHighlight);

		jpopupMenu_popupMenu.add(jLabel_Title, decodeString(""));

		StringTokenizer tokens = new StringTokenizer(childItems, "");
		int length = tokens.countTokens();
		// the grid gets more columns as the number of items grows
		int columns = 2;
		if (length > 20) columns = 3;
		if (length > 30) columns = 4;
		// Rows round up so every button fits: 25 tokens take 3 columns, and 25 / 3 = 8 with
		// remainder 1 gives 9 rows. Skipped symbols still count, leaving empty cells.
		int rows = length / columns;
		if (length % columns > 0) rows++;
		toolBar.setLayout(new java.awt.GridLayout(rows, columns));

		String token;
		JButton toolBar_jbutton = null;
		while (tokens.hasMoreTokens()) {
			try {
				token = tokens.nextToken();
				boolean isSymbol = false;
				String buttonName = token;
				if (token.trim().startsWith("") && token.trim().endsWith("")) {
					buttonName = settings.lookup(token.trim());
					isSymbol = true;
					// symbols without a mapping are reported and skipped
					if (buttonName == null) {
						System.out.println(decodeString("") + token.trim() + decodeString("") +
								buttonName);
						continue;
					}
				}

				toolBar_jbutton = new JButton(buttonName);
				toolBar_jbutton.setHorizontalTextPosition(JButton.CENTER);
				toolBar_jbutton.setVerticalTextPosition(JButton.BOTTOM);
				toolBar_jbutton.setMargin(new java.awt.Insets(0, 0, 0, 0));
				try{
					toolBar_jbutton.setIconTextGap(0);

				}catch(Throwable t){

				}
				if (isSymbol)
					toolBar_jbutton.setFont(new Font(decodeString(""), Font.PLAIN, 20));
				toolBar_jbutton.setBorderPainted(false);
				toolBar_jbutton.setContentAreaFilled(false);
				// Every palette button reports to this editor's actionPerformed; a non-symbol
				// token with no entry in symbolTable gets a null action command.
				toolBar_jbutton.addActionListener(this);
				if (isSymbol) {
					toolBar_jbutton.setActionCommand(token);
				}
				else{
					toolBar_jbutton.setActionCommand((String)symbolTable.get(token));
				}
				try {
					toolBar_jbutton.setFocusable(false);
				}
				catch (Throwable t) {
				}
				try{
					// loadIcon returns null or throws for a missing resource; either way the
					// button keeps no icon.
					if(!isSymbol)toolBar_jbutton.setIcon(loadIcon(decodeString("")+token.replace(' ', '_')+decodeString("")));
				}catch(Throwable t){
				};
				toolBar.add(toolBar_jbutton);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return jpopupMenu_popupMenu;
	}
	 public JDialog createDialog(String title, String childItems) {
		 // Builds a non-modal palette dialog with buttons as in createPopupMenu but no title
		 // label. The editor's window must be a Frame, since it is cast and its location read.
		 JDialog jdialog =
				 new JDialog((Frame) SwingUtilities.windowForComponent(this), title, false);
			 jdialog.getRootPane().setWindowDecorationStyle(JRootPane.
			  WARNING_DIALOG);
		 jdialog.getContentPane().setLayout(new BorderLayout());
		 // dialogCount is incremented first: for a window at x 100 that is 800 wide, the first
		 // dialog lands at (890, 30) and the second at (880, 60); y does not depend on the
		 // window's position.
		 jdialog.setLocation(SwingUtilities.windowForComponent(this).getLocation().x +
							 SwingUtilities.windowForComponent(this).getWidth() -
							 10 * ++dialogCount,
							 30 * dialogCount);

		 JToolBar toolBar = new JToolBar();
		 toolBar.setFloatable(false);
		 jdialog.getContentPane().add(toolBar);

		 StringTokenizer tokens = new StringTokenizer(childItems, "");
		 int length = tokens.countTokens();
		 // With a nonzero row count GridLayout adds columns as needed, so 5 tokens in 5 / 2 = 2
		 // rows lay out 3 wide; for one token the row count is 0 and the 2 columns hold.
		 toolBar.setLayout(new java.awt.GridLayout(length / 2, 2));

		 String token;
		 JButton toolBar_jbutton = null;
		 while (tokens.hasMoreTokens()) {
			 try {
				 token = tokens.nextToken();
				 boolean isSymbol = false;
				 String buttonName = token;
					 // Unlike createPopupMenu, a symbol with no mapping is kept, with the lookup
					 // result as its label.
					 isSymbol = token.trim().startsWith("");
					 if (isSymbol) {
						 isSymbol =
								 token.trim().endsWith("");
					 }
					 if (isSymbol)buttonName = settings.lookup(token.trim());
				 toolBar_jbutton = new JButton(buttonName);
				 toolBar_jbutton.setHorizontalTextPosition(JButton.CENTER);
				 toolBar_jbutton.setVerticalTextPosition(JButton.BOTTOM);

				 toolBar_jbutton.setMargin(new java.awt.Insets(0, 0, 0, 0));
				 toolBar_jbutton.setIconTextGap(0);
				 if (isSymbol)
					 toolBar_jbutton.setFont(new Font(decodeString(""), Font.PLAIN, 20));
	 // Borders and fill are removed only when cachedString starts with the prefix; otherwise
	 // dialog buttons keep the default look.
	 if (cachedString != null && cachedString.startsWith(
				  decodeString(""))) {
						toolBar_jbutton.setBorderPainted(false);
						toolBar_jbutton.setContentAreaFilled(false);
						 }
	 toolBar_jbutton.addActionListener(this);
				 toolBar_jbutton.setActionCommand(isSymbol ? token :(String)symbolTable.get(token));
				 try {
					 toolBar_jbutton.setFocusable(false);
						}
				catch (Throwable t) {
						 }
				 try{
			  if(!isSymbol)toolBar_jbutton.setIcon(loadIcon(decodeString("")+token.replace(' ', '_')+decodeString("")));
					  }catch(Throwable t){
			  };
					toolBar.add(toolBar_jbutton);
			  } catch (Exception ex) {
				   ex.printStackTrace();
				   }
	   }
	  jdialog.setSize(toolBar.getPreferredSize());
	  return jdialog;
  }
   public JMenu createMenu(String title, String childItems){
	   // Builds a JMenu whose items work like createPopupMenu's buttons: same symbol test,
	   // 20-point symbol font, action commands and icons, each item reporting to this editor's
	   // actionPerformed.
	   JMenu jmenu = new JMenu(title);
	   JMenu submenu = jmenu, submenu2;
	   StringTokenizer tokens = new StringTokenizer(childItems, "");
	   String token;
	   JMenuItem jmi = null;
	   int extent=0;
	   while (tokens.hasMoreTokens()) {
		try {
			token = tokens.nextToken();
			extent++;
		   boolean isSymbol = false;
		   String menuName = token;
			  isSymbol = token.trim().startsWith("");
		   if (isSymbol) {
	  isSymbol = token.trim().endsWith("");
	 }
	 if (isSymbol) {
	  menuName = settings.lookup(
		   token.trim());
	 }

	 jmi = new JMenuItem(menuName);
	   if (isSymbol)jmi.setFont(new Font(decodeString(""), Font.PLAIN, 20));
 if (cachedString != null && cachedString.startsWith(
		  decodeString(""))) {
						  jmi.setBorderPainted(false);
						  jmi.setContentAreaFilled(false);

		}
		  jmi.addActionListener(this);
		   jmi.setActionCommand(isSymbol ? token :(String)symbolTable.get(token));
		   try {
			   jmi.setFocusable(false);
					}
				catch (Throwable t) {
					}
			  try{
				if(!isSymbol)jmi.setIcon(loadIcon(decodeString("")+token.replace(' ', '_')+decodeString("")));
					  }catch(Throwable t){
		  };

		 // long menus continue in a nested submenu
		 if(extent>25){
			// extent counts items since the last nesting and is tested before the item is added:
			// items 1 to 25 fill the top menu, the 26th adds a submenu at its end and goes inside,
			// and that submenu takes items 26 to 51 before nesting again.
			submenu2=new JMenu(decodeString(""));
			 submenu.add(submenu2);
			 submenu=submenu2;
			 extent=0;
		 }
		 submenu.add(jmi);
			} catch (Exception ex) {
			 ex.printStackTrace();
				 }
		  }
	  return jmenu;
  }
   private Image loadImage(String name) {
	  // Returns the cached Image for name, loading it on first use: through getResource when
	  // cachedString has the prefix, otherwise by reading the resource stream's bytes into
	  // Toolkit.createImage. In the stream branch a missing resource returns null and caches
	  // nothing, so it is tried again next time.
	  Object o = componentTable.get(name);
	  if (o == null) {
		   if (cachedString != null && cachedString.startsWith(
				  decodeString(""))) {
					  Image image = new ImageIcon(getClass().getResource(name)).getImage();
				   componentTable.put(name, image);
				   return image;
				}
	   try {
	 InputStream in = getClass().getResourceAsStream(name);
	 byte[] bytes = new byte[in.available()];
	 in.read(bytes);
	 Image image = Toolkit.getDefaultToolkit().createImage(bytes);
						componentTable.put(name, image);
						return image;
		   }
	 catch (Exception ex) {
		   return null;
				}
	  }
	  // Later calls return the cached value, whichever branch loaded it.
	  return (Image) componentTable.get(name);
  }
	 private ImageIcon loadIcon(String name) {
		// Same scheme as loadImage, caching ImageIcons in iconCache and closing the stream after
		// reading.
		Object oj = iconCache.get(name);
	  if (oj == null) {
	   if (cachedString != null && cachedString.startsWith(
				  decodeString(""))) {
							 ImageIcon imageIcon = new ImageIcon(getClass().getResource(name));
					iconCache.put(name, imageIcon);
					return imageIcon;
						   }
	   try {
					  InputStream in = getClass().getResourceAsStream(name);
	  byte[] bytes = new byte[in.available()];
		 in.read(bytes);
		 in.close();
		Image image = Toolkit.getDefaultToolkit().createImage(bytes);
					 // Toolkit.createImage loads asynchronously; wrapping the image in an
					 // ImageIcon waits for it to finish loading, so the icon knows its size when
					 // returned.
					 ImageIcon imageIcon = new ImageIcon(image);
					  iconCache.put(name, imageIcon);
					  return imageIcon;
		  }
		  catch (Exception ex) {
			  return null;
		}
	  }
		   return (ImageIcon) iconCache.get(name);
	}

    public void actionPerformed(ActionEvent e) {
        // bypass is read once. When set, every command test below is skipped and flag keeps the
        // isEnabled() value, so an enabled editor goes straight to the matrix size prompt at the
        // end.
        final boolean debug = MathEditorKit.bypass;

        String command = e.getActionCommand();
        
        // Palettes are hidden before the enabled check, so even a disabled editor closes its open
        // popups on a click.
        hideMenus();
        boolean flag = isEnabled();

        // Each action command is compared in turn against the known commands.
        if (!debug) {
            if (!flag) {
                return;
            }
            // Each block runs its insert and returns when flag is true, and otherwise sets flag
            // from the next command test, which the following block reads.
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                // The insert methods return their box, which is dropped here; only their effect on
                // the document and on activeComponent matters.
                insertSquareRoot();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertRoot();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertParentheses();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertBrackets();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertBraces();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertAngleBrackets();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertAbsoluteExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCeilingExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertFloorExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertNormExpression();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                // insertFraction pushes the new box on fractionStack, where popEditor finds it
                // later.
                insertFraction();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertUnderscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertOverscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSuperscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSubscript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSubSuperScript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertUnderOverScript();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertOverbar();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertRightArrowAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertRightHarpoonAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertLineAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCurlyUpperBrace();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertPrimeAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDotAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDoubleDotAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertHatAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertTildeAccent();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSin();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCos();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertTan();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCot();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCsc();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSec();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertArcsin();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertArccos();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertArctan();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertLimit();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDerivative();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertPartialDerivative();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertIndefiniteIntegral();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDefiniteIntegral();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSum();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertProduct();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertProductOverIndexSet();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertSumOverIndexSet();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertDiv();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertGrad();
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertCurl();
                if (!debug) {
                    return;
                }
            }
            // After the curl test the command is checked for the symbol markers; a command that
            // passes both is passed trimmed to insertSymbol. Either way, a command that is not a
            // symbol gets flag from the first matrix test.
            flag = command.trim().startsWith("");
        }
        if (!debug) {
            if (flag) {
                flag = command.trim().endsWith("");
                if (!debug) {
                    if (flag) {
                        insertSymbol(command.trim());
                        if (!debug) {
                            return;
                        }
                    }
                    flag = command.equals(decodeString(""));
                }
            } else {
                flag = command.equals(decodeString(""));
            }
        }
        if (!debug) {
            if (flag) {
                // insertMatrix takes rows then columns: one row of two cells here, then 2 x 1, 2 x
                // 2 and 3 x 3 below.
                insertMatrix(1, 2);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertMatrix(2, 1);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertMatrix(2, 2);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (!debug) {
            if (flag) {
                insertMatrix(3, 3);
                if (!debug) {
                    return;
                }
            }
            flag = command.equals(decodeString(""));
        }
        if (flag) {
            // A null result ends the command; otherwise dimensions[1] becomes the row count and
            // dimensions[0] the column count.
            int dimensions[] = promptMatrixSize();
            if (dimensions == null) {
                return;
            }
            insertMatrix(dimensions[1], dimensions[0]);
        }
    }

    public int[] promptMatrixSize() {
        // Creates the modal MatrixSizeDialog on first use, owned by the editor's window: a Frame
        // when the window is one, otherwise the window is cast to Dialog. With bypass set nothing
        // is created or shown and the stored dialog is read directly.
        boolean debug = MathEditorKit.bypass;
        MatrixSizeDialog dialog = matrixSizeDialog;
        if (!debug) {
            // The dialog is created once, owned by the enclosing frame or dialog.
            created: {
                if (dialog == null) {
                    EquationEditor editor = this;
                    if (!debug) {
                        if (SwingUtilities.getWindowAncestor(editor) instanceof Frame) {
                            matrixSizeDialog = new MatrixSizeDialog((Frame) SwingUtilities.getWindowAncestor(this), true);
                            if (!debug) {
                                // break created skips the Dialog case below, which therefore runs
                                // only when the window ancestor is not a Frame.
                                break created;
                            }
                        }
                        editor = this;
                    }
                    editor.matrixSizeDialog = new MatrixSizeDialog((Dialog) SwingUtilities.getWindowAncestor(this), true);
                }
            }
            // The dialog is modal, so this call returns only once it is closed and getValues reads
            // what was entered.
            matrixSizeDialog.setVisible(true);
            dialog = matrixSizeDialog;
        }
        return dialog.getValues();
    }

    /**
     * Hides the popup menus that are visible but should now disappear.
     */
    protected void hideMenus() {
        // Hides each palette that exists, in field order; the null checks cover editors built
        // without initMenus. With bypass set no check runs, and only contextMenu, still held in
        // menu from the first line, is hidden.
        boolean debug = MathEditorKit.bypass;
        JPopupMenu menu = contextMenu;
        if (!debug) {
            if (menu != null) {
                contextMenu.setVisible(false);
            }
            menu = fencesMenu;
        }
        if (!debug) {
            if (menu != null) {
                fencesMenu.setVisible(false);
            }
            menu = accentsMenu;
        }
        if (!debug) {
            if (menu != null) {
                accentsMenu.setVisible(false);
            }
            menu = bracketsMenu;
        }
        if (!debug) {
            if (menu != null) {
                bracketsMenu.setVisible(false);
            }
            menu = bracesMenu;
        }
        if (!debug) {
            if (menu != null) {
                bracesMenu.setVisible(false);
            }
            menu = accentPopupMenu;
        }
        if (!debug) {
            if (menu != null) {
                accentPopupMenu.setVisible(false);
            }
            menu = absoluteMenu;
        }
        if (!debug) {
            if (menu != null) {
                absoluteMenu.setVisible(false);
            }
            menu = ceilingMenu;
        }
        if (!debug) {
            if (menu != null) {
                ceilingMenu.setVisible(false);
            }
            menu = floorMenu;
        }
        if (!debug) {
            if (menu != null) {
                floorMenu.setVisible(false);
            }
            menu = bracketMenu;
        }
        if (!debug) {
            if (menu != null) {
                bracketMenu.setVisible(false);
            }
            menu = arrowPopupMenu;
        }
        if (!debug) {
            if (menu != null) {
                arrowPopupMenu.setVisible(false);
            }
            menu = greekMenu;
        }
        if (!debug) {
            if (menu != null) {
                greekMenu.setVisible(false);
            }
            menu = calculusMenu;
        }
        if (!debug) {
            if (menu == null) {
                return;
            }
            menu = calculusMenu;
        }
        menu.setVisible(false);
    }

    /**
     * Clicks, enters and exits on a registered pane do nothing; only press and release matter, for
     * the shared popup.
     */
    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {
        // Both press and release are checked because platforms differ on which one is the popup
        // trigger; the shared popup opens at the pointer over whichever pane fired, when the
        // editor is enabled or bypass is set.
        if (e.isPopupTrigger() && (MathEditorKit.bypass || isEnabled())) {
            sharedPopupMenu.show((Component) e.getSource(), e.getX(), e.getY());
        }
    }

    public void mouseReleased(MouseEvent e) {
        // Same rule as mousePressed, written out: bypass skips the early return and the enabled
        // check, but the popup still needs a popup trigger.
        boolean popupTrigger = e.isPopupTrigger();
        if (!MathEditorKit.bypass) {
            if (!popupTrigger) {
                return;
            }
            popupTrigger = isEnabled();
        }
        if (popupTrigger) {
            sharedPopupMenu.show((Component) e.getSource(), e.getX(), e.getY());
        }
    }

    void attachTo(Container container) {

    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need no
     * checked-exception handling; the lookup uses this class's own class loader.
     */
    static Class forName(String className)
    {
        try
        {
            // Class.forName(String) also initializes the class, running its static initializers on
            // the first lookup.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The ClassNotFoundException is attached as the cause, so its stack trace is kept.
            NoClassDefFoundError error = new NoClassDefFoundError(e.getMessage());
            error.initCause(e);
            throw error;
        }
    }
    
    // Static accessors that route events to the private handlers
    static void saveFileMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.onSaveMathML(actionevent);
    }

    /**
     * dispatchAction does the same as saveFileMenuItemActionPerformed: both save the MathML to a
     * file the user picks.
     */
    static void dispatchAction(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.onSaveMathML(actionevent);
    }

    static void newFileMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        // The New item and the clear-all button both end in clearEquation.
        equationeditor.clearEquation(actionevent);
    }

    static void openFileMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        // Open from the menu and from the toolbar both read a chosen file in at the current
        // target.
        equationeditor.insertFileAction(actionevent);
    }

    static void exitMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.exitApplication(actionevent);
    }

    static void editMenuActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreEditMenuAction(actionevent);
    }

    static void copyMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.copyFromMenu(actionevent);
    }

    static void cutMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.cutFromMenu(actionevent);
    }

    static void pasteMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.pasteFromMenu(actionevent);
    }

    static void openFileButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.insertFileAction(actionevent);
    }

    static void saveFileButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.onSaveMathML(actionevent);
    }

    static void printButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.printEquationAction(actionevent);
    }

    static void copyButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.copyFromToolbar(actionevent);
    }

    static void cutButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.cutAction(actionevent);
    }

    static void pasteButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.pasteFromToolbar(actionevent);
    }

    static void undoButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        // The undo and redo buttons' listeners end in handlers with empty bodies; the Actions set
        // by initUndoRedoButtons do the work.
        equationeditor.ignoreUndoAction(actionevent);
    }

    static void redoButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreRedoAction(actionevent);
    }

    static void layoutsButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        // Clicks on the layouts and fences buttons open their palettes directly, without the
        // enabled check the hover versions make.
        equationeditor.showLayoutsMenu(actionevent);
    }

    static void fencesButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.showFencesMenuFromAction(actionevent);
    }

    static void trigButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreTrigAction(actionevent);
    }

    static void relationSymbolsButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreRelationAction(actionevent);
    }

    static void theoryButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreTheoryAction(actionevent);
    }

    static void logicSymbolsButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreLogicAction(actionevent);
    }

    static void accentsButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreAccentsAction(actionevent);
    }

    static void calcButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreCalcAction(actionevent);
    }

    static void greekSymbolsButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreGreekAction(actionevent);
    }

    static void arrowsButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.ignoreArrowsAction(actionevent);
    }

    static void matricesButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        // The matrices button opens calculusMenu on click as well as on hover.
        equationeditor.showCalculusMenu(actionevent);
    }

    static void clearAllButtonActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.clearEquation(actionevent);
    }

    static void copyPopupMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.copyAction(actionevent);
    }

    static void cutPopupMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.cutSelectionAction(actionevent);
    }

    static void pastePopupMenuItemActionPerformed(EquationEditor equationeditor, ActionEvent actionevent)
    {
        equationeditor.pasteAction(actionevent);
    }

    static void tabbedPaneStateChanged(EquationEditor equationeditor, ChangeEvent changeevent)
    {
        // Tab changes go to onTabChanged, which copies content between the two panes.
        equationeditor.onTabChanged(changeevent);
    }

    static void layoutsMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        // Hover events reach the show methods, each of which checks the button state or a flag
        // before opening a palette.
        equationeditor.showLayoutsMenu(mouseevent);
    }

    static void fencesMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showFencesMenu(mouseevent);
    }

    static void accentsMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showAccentsMenu(mouseevent);
    }

    static void trigMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showTrigMenu(mouseevent);
    }

    static void calcMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showCalcMenu(mouseevent);
    }

    static void greekMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showGreekMenu(mouseevent);
    }

    static void arrowsMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showArrowsMenu(mouseevent);
    }

    static void operatorsMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showOperatorsMenu(mouseevent);
    }

    static void relationMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showRelationMenu(mouseevent);
    }

    static void theoryMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showTheoryMenu(mouseevent);
    }

    static void logicMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showLogicMenu(mouseevent);
    }

    static void matricesMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.showCalculusMenu(mouseevent);
    }

    static void openFileMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        // Entering a file, clipboard, undo, redo or clear button hides any open palette, so
        // palettes close when the pointer moves along the toolbar to a non-palette button.
        equationeditor.hideMenusOverOpenFile(mouseevent);
    }

    static void saveFileMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.hideMenusOverSaveFile(mouseevent);
    }

    static void copyMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.hideMenusOverCopy(mouseevent);
    }

    static void pasteMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.hideMenusOverPaste(mouseevent);
    }

    static void undoMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.hideMenusOverUndo(mouseevent);
    }

    static void redoMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.hideMenusOverRedo(mouseevent);
    }

    static void clearAllMouseEntered(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.hideMenusOverClearAll(mouseevent);
    }

    static void editorPaneMouseReleased(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.handleResetMouse(mouseevent);
    }

    static void layoutsMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        // Exit events from the palette, undo and redo buttons end in handlers with empty bodies,
        // so a palette stays open when the pointer leaves its button.
        equationeditor.ignoreMouseX(mouseevent);
    }

    static void fencesMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseV(mouseevent);
    }

    static void accentsMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseZ(mouseevent);
    }

    static void trigMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseB(mouseevent);
    }

    static void calcMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreCalcMouse(mouseevent);
    }

    static void openFileMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreOpenFileMouse(mouseevent);
    }

    static void saveFileMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreSaveFileMouse(mouseevent);
    }

    static void undoMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseX(mouseevent);
    }

    static void redoMouseExited(EquationEditor equationeditor, MouseEvent mouseevent)
    {
        equationeditor.ignoreMouseV(mouseevent);
    }

    // XORs each character with a repeating five-value key
    private static String decodeString(String s)
    {
        // toCharArray gives a fresh array, so the caller's string is left unchanged.
        char[] ac = s.toCharArray();
        int length = ac.length;
        int l = 0;
        while (l < length)
        {
            char c = ac[l];
            int i1;
            // The key position repeats every five characters: index 7 takes case 2 because 7 % 5
            // is 2, the same key as index 2.
            switch (l % 5)
            {
                case 0:
                    i1 = 120;
                    break;

                case 1:
                    i1 = 11;
                    break;

                case 2:
                    i1 = 1;
                    break;

                case 3:
                    i1 = 96;
                    break;

                default:
                    i1 = 84;
                    break;
            }
            // XOR with the same key restores the value, so running the method on its own output
            // returns the original string.
            ac[l] = (char) (c ^ i1);
            l++;
        }

        return new String(ac);
    }
}
