package obnotia.math.equationeditor;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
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
import javax.swing.border.LineBorder;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.boxes.FractionBox;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.MarkupDocument;
import obnotia.math.equationeditor.dialogs.PageRangeDialog;

public class EquationEditor extends JRootPane implements FocusListener, ActionListener, MouseListener, PrintableView, PluggableComponent
{
    boolean modified = false;
    FractionBox contentHandler;
    PageRangeDialog expressionTree;
    private JTabbedPane tabs;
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
    private JScrollPane editorScroll;
    private EquationTextPane canvas;
    private JScrollPane mathMlScroll;
    private JTextPane mathMlPane;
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

    TrialNoticePanel controller;

    // contextmenu
    private JMenuItem undoPopupMenuItem = new JMenuItem();
    private JMenuItem redoPopupMenuItem = new JMenuItem();
    private JMenuItem copyPopupMenuItem;
    private JMenuItem cutPopupMenuItem;
    private JMenuItem pastePopupMenuItem;
    private JSeparator popupSeparator;
    static JPopupMenu sharedPopupMenu; //one popup menu is shared amongst all the editors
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

    private Clipboard clipboard;
    JFileChooser fileChooser;
    public static JTextPane activeComponent;
    private JButton fencesButton;
    private JButton calcButton;
    LineBorder lineBorder = new LineBorder(Color.lightGray);
    int dialogCount = 0;
    static Hashtable componentTable = new Hashtable();
    static Hashtable iconCache = new Hashtable();
    static Hashtable resourceTable = new Hashtable();
    static Class cachedClass;

    JApplet applet;

    static boolean flag = false;

    private JButton operatorsButton;

    public static Messages settings = new Messages();

    static String cachedString = null;
    Stack undoStack = new Stack();

    EquationEditor(JApplet applet) {
        this.applet = applet;
        loadSystemProperty();
        controller = new TrialNoticePanel(this);
        initComponents();
        initSymbolTable();
        initMenus();
        setToolbarButtonsFocusable(false);
        SaveFileMenuItem.addActionListener(new EditorActionListener(this));

        buildPopupMenu();

        editorScroll.getViewport().setBackground(Color.white);
        activeComponent = canvas;
        canvas.addFocusListener(this);
        canvas.addMouseListener(this);
        canvas.setEditorKit(new MathEditorKit(0));

        SuppressibleHighlighter highlighter = new SuppressibleHighlighter();
        highlighter.setDrawsLayeredHighlights(false);
        canvas.setHighlighter(highlighter);
        canvas.setMargin(new Insets(10, 5, 5, 5));

        if(!cachedString.startsWith(decodeString(""))) {
            copyButton.setFocusable(false);
            pasteButton.setFocusable(false);
            undoButton.setFocusable(false);
            redoButton.setFocusable(false);
        }
        mathMlPane.setDocument(new MarkupDocument());
    }

    public EquationEditor()
    {
        loadSystemProperty();
        controller = new TrialNoticePanel(this);
        initComponents();
        initSymbolTable();
        initMenus();
        setToolbarButtonsFocusable(false);
        SaveFileMenuItem.addActionListener(new EditorActionRelay05(this));

        buildPopupMenu();

        editorScroll.getViewport().setBackground(Color.white);
        activeComponent = canvas;
        canvas.addFocusListener(this);
        canvas.addMouseListener(this);
        canvas.setEditorKit(new MathEditorKit(0));

        SuppressibleHighlighter highlighter = new SuppressibleHighlighter();
        highlighter.setDrawsLayeredHighlights(false);
        canvas.setHighlighter(highlighter);
        canvas.setMargin(new Insets(10, 5, 5, 5));

        if(!cachedString.startsWith(decodeString(""))) {
            copyButton.setFocusable(false);
            pasteButton.setFocusable(false);
            undoButton.setFocusable(false);
            redoButton.setFocusable(false);
        }
        mathMlPane.setDocument(new MarkupDocument());
    }

    public EquationEditor(boolean editor, boolean popup)
    {
        super();
        loadSystemProperty();
        controller = new TrialNoticePanel(this);
        initComponents();
        initSymbolTable();
        if(editor) initMenus();
        setToolbarButtonsFocusable(false);
        SaveFileMenuItem.addActionListener(new EditorActionRelay12(this));
        if(popup) buildPopupMenu();

        editorScroll.getViewport().setBackground(Color.white);
        activeComponent = canvas;
        canvas.addFocusListener(this);
        canvas.addMouseListener(this);
        canvas.setEditorKit(new MathEditorKit(0));

        SuppressibleHighlighter highlighter = new SuppressibleHighlighter();
        highlighter.setDrawsLayeredHighlights(false);
        canvas.setHighlighter(highlighter);
        canvas.setMargin(new Insets(10, 5, 5, 5));

        if(!cachedString.startsWith(decodeString(""))) {
            copyButton.setFocusable(false);
            pasteButton.setFocusable(false);
            undoButton.setFocusable(false);
            redoButton.setFocusable(false);
        }
        mathMlPane.setDocument(new MarkupDocument());
    }

    public void loadSystemProperty() {
        try {
            cachedString = System.getProperty(decodeString(""));
        }catch(Throwable e) { }
    }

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

}
