package obnotia.math.equationeditor;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Stack;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.boxes.FractionBox;
import obnotia.math.equationeditor.printing.EditorMenuBuilder;

public class EquationEditor extends JRootPane implements FocusListener, ActionListener,
        MouseListener, PrintableView, PluggableComponent {

    TrialNoticePanel controller;
    static boolean flag = false;
    JApplet applet;
    public static Messages settings = new Messages();
    static String cachedString = null;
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
    boolean modified = false;
    private Clipboard clipboard;
    JFileChooser fileChooser;
    FractionBox contentHandler;
    public static JTextPane activeComponent;
    Stack undoStack = new Stack();

    // Builds the menus, the toolbar and the two editor tabs.
    private void initComponents() {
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
        editorActions = new obnotia.math.equationeditor.components.WatermarkPane();
        equationScrollPane = new JScrollPane();
        inputPane = new JTextPane();

        FileMenu.setText(decodeString(""));
        NewFileMenuItem.setText(decodeString(""));
        NewFileMenuItem.setIcon(loadIcon(decodeString("")));
        NewFileMenuItem.addActionListener(new EditorActionRelay27(this));

        FileMenu.add(NewFileMenuItem);

        OpenFileMenuItem.setText(decodeString(""));
        OpenFileMenuItem.setIcon(loadIcon(decodeString("")));
        OpenFileMenuItem.addActionListener(new EditorActionRelay28(this));

        FileMenu.add(OpenFileMenuItem);

        SaveFileMenuItem.setText(decodeString(""));
        SaveFileMenuItem.setIcon(loadIcon(decodeString("")));
        FileMenu.add(SaveFileMenuItem);

        ExitMenuItem.setText(decodeString(""));
        ExitMenuItem.addActionListener(new EditorCommandListener(this));

        FileMenu.add(ExitMenuItem);

        menuBar.add(FileMenu);

        EditMenu.setText(decodeString(""));
        EditMenu.addActionListener(new EditorSymbolListener(this));

        CopyMenuItem.setText(decodeString(""));
        CopyMenuItem.setIcon(loadIcon(decodeString("")));
        CopyMenuItem.addActionListener(new EditorInsertListener(this));

        EditMenu.add(CopyMenuItem);

        CutMenuItem.setText(decodeString(""));
        CutMenuItem.setIcon(loadIcon(decodeString("")));
        CutMenuItem.addActionListener(new EditorToggleListener(this));

        EditMenu.add(CutMenuItem);

        PasteMenuItem.setText(decodeString(""));
        PasteMenuItem.setIcon(loadIcon(decodeString("")));
        PasteMenuItem.addActionListener(new EditorActionRelay01(this));

        EditMenu.add(PasteMenuItem);

        menuBar.add(EditMenu);

        setJMenuBar(menuBar);

        openFileButton.setIcon(loadIcon(decodeString("")));
        openFileButton.setToolTipText(decodeString(""));
        openFileButton.addActionListener(new EditorActionRelay02(this));
        openFileButton.addMouseListener(new ButtonHoverAdapter(this));

        toolBar.add(openFileButton);

        saveFileButton.setIcon(loadIcon(decodeString("")));
        saveFileButton.setToolTipText(decodeString(""));
        saveFileButton.addActionListener(new EditorActionRelay03(this));
        saveFileButton.addMouseListener(new MenuHoverAdapter(this));

        toolBar.add(saveFileButton);

        printButton.setIcon(loadIcon(decodeString("")));
        printButton.setToolTipText(decodeString(""));
        printButton.addActionListener(new EditorActionRelay04(this));

        toolBar.add(printButton);

        copyButton.setIcon(loadIcon(decodeString("")));
        copyButton.setToolTipText(decodeString(""));
        copyButton.addActionListener(new EditorActionRelay06(this));
        copyButton.addMouseListener(new ShowHintAdapter(this));

        toolBar.add(copyButton);

        cutButton.setIcon(loadIcon(decodeString("")));
        cutButton.setToolTipText(decodeString(""));
        cutButton.addActionListener(new EditorActionRelay07(this));

        toolBar.add(cutButton);

        pasteButton.setIcon(loadIcon(decodeString("")));
        pasteButton.setToolTipText(decodeString(""));
        pasteButton.addActionListener(new EditorActionRelay08(this));
        pasteButton.addMouseListener(new ShowTipAdapter(this));

        toolBar.add(pasteButton);

        undoButton.setIcon(loadIcon(decodeString("")));
        undoButton.setToolTipText(decodeString(""));
        undoButton.addActionListener(new EditorActionRelay09(this));
        undoButton.addMouseListener(new ToolHoverAdapter(this));

        toolBar.add(undoButton);

        redoButton.setIcon(loadIcon(decodeString("")));
        redoButton.setToolTipText(decodeString(""));
        redoButton.addActionListener(new EditorActionRelay10(this));
        redoButton.addMouseListener(new ColorHoverAdapter(this));

        toolBar.add(redoButton);

        layoutsButton.setIcon(loadIcon(decodeString("")));
        layoutsButton.setToolTipText("");
        layoutsButton.addActionListener(new EditorActionRelay11(this));
        layoutsButton.addMouseListener(new FontHoverAdapter(this));

        toolBar.add(layoutsButton);

        fencesButton.setIcon(loadIcon(decodeString("")));
        fencesButton.setToolTipText("");
        fencesButton.addActionListener(new EditorActionRelay13(this));
        fencesButton.addMouseListener(new SizeHoverAdapter(this));

        toolBar.add(fencesButton);

        accentsButton.setIcon(loadIcon(decodeString("")));
        accentsButton.setToolTipText("");
        accentsButton.addActionListener(new EditorActionRelay14(this));
        accentsButton.addMouseListener(new SymbolGroupHoverAdapter(this));

        toolBar.add(accentsButton);

        trigButton.setIcon(loadIcon(decodeString("")));
        trigButton.setToolTipText("");
        trigButton.addActionListener(new EditorActionRelay15(this));
        trigButton.addMouseListener(new BracketHoverAdapter(this));

        toolBar.add(trigButton);

        calcButton.setIcon(loadIcon(decodeString("")));
        calcButton.setToolTipText("");
        calcButton.addActionListener(new EditorActionRelay16(this));
        calcButton.addMouseListener(new FractionHoverAdapter(this));

        toolBar.add(calcButton);

        greekSymbolsButton.setIcon(loadIcon(decodeString("")));
        greekSymbolsButton.setToolTipText("");
        greekSymbolsButton.addActionListener(new EditorActionRelay17(this));
        greekSymbolsButton.addMouseListener(new MatrixHoverAdapter(this));

        toolBar.add(greekSymbolsButton);

        arrowsButton.setIcon(loadIcon(decodeString("")));
        arrowsButton.setToolTipText("");
        arrowsButton.addActionListener(new EditorActionRelay18(this));
        arrowsButton.addMouseListener(new ScriptHoverAdapter(this));

        toolBar.add(arrowsButton);

        operatorsButton.setIcon(loadIcon(decodeString("")));
        operatorsButton.setToolTipText("");
        operatorsButton.addMouseListener(new ToggleFlags(this));

        toolBar.add(operatorsButton);

        relationSymbolsButton.setIcon(loadIcon(decodeString("")));
        relationSymbolsButton.setToolTipText("");
        relationSymbolsButton.addActionListener(new EditorActionRelay19(this));
        relationSymbolsButton.addMouseListener(new RelationHoverAdapter(this));

        toolBar.add(relationSymbolsButton);

        theoryButton.setIcon(loadIcon(decodeString("")));
        theoryButton.setToolTipText("");
        theoryButton.addActionListener(new EditorActionRelay20(this));
        theoryButton.addMouseListener(new TheoryHoverAdapter(this));

        toolBar.add(theoryButton);

        logicSymbolsButton.setIcon(loadIcon(decodeString("")));
        logicSymbolsButton.setToolTipText("");
        logicSymbolsButton.addActionListener(new EditorActionRelay21(this));
        logicSymbolsButton.addMouseListener(new LogicHoverAdapter(this));

        toolBar.add(logicSymbolsButton);

        matricesButton.setIcon(loadIcon(decodeString("")));
        matricesButton.setToolTipText("");
        matricesButton.addActionListener(new EditorActionRelay23(this));
        matricesButton.addMouseListener(new MatricesHoverAdapter(this));

        toolBar.add(matricesButton);

        clearAllButton.setIcon(loadIcon(decodeString("")));
        clearAllButton.setToolTipText(decodeString(""));
        clearAllButton.addActionListener(new EditorActionRelay24(this));
        clearAllButton.addMouseListener(new ClearAllHoverAdapter(this));

        toolBar.add(clearAllButton);

        getContentPane().add(toolBar, decodeString(""));

        tabbedPane.setTabPlacement(3);
        tabbedPane.addChangeListener(new EditorChangeListener2(this));

        editorActions.addMouseListener(new EditorPaneMouseAdapter(this));

        scrollPane.setViewportView(editorActions);

        tabbedPane.addTab(decodeString(""), scrollPane);

        equationScrollPane.setViewportView(inputPane);

        tabbedPane.addTab(decodeString(""), equationScrollPane);

        getContentPane().add(tabbedPane, decodeString(""));

    }

    private void ignoreOpenAction(ActionEvent evt) {
    }

    private void exitApplication(ActionEvent evt) {
        System.exit(0);
    }

    private void ignoreFileMouse(MouseEvent evt) {
    }

    private void ignoreEditMouse(MouseEvent evt) {
    }

    private void hideAfterMouseC(MouseEvent evt) {
        hideMenus();
    }

    private void hideAfterMouseD(MouseEvent evt) {
        hideMenus();
    }

    private void ignoreCopyAction(ActionEvent evt) {
    }

    private void ignoreCutAction(ActionEvent evt) {
    }

    private void showCalculusMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || matricesButton.isEnabled()) {
            calculusMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showCalculusMenu(ActionEvent evt) {
        if (MathEditorKit.readOnly || matricesButton.isEnabled()) {
            calculusMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void onTabChanged(ChangeEvent evt) {
        if (MathEditorKit.readOnly) {
            setToolbarButtonsStatus(false);
            return;
        }
        if (tabbedPane.getSelectedIndex() == 0) {
            setToolbarButtonsStatus(true);
            setMathMLContent(inputPane.getText());
        } else {
            inputPane.setText(getMathMLContent());
            setToolbarButtonsStatus(false);
        }
    }

    public void setToolbarButtonsFocusable(boolean tab) {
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
        int y = toolBar.getComponentCount();
        for (int x = 0; x < y; x++) {
            toolBar.getComponentAtIndex(x).setEnabled(status);
            if (MathEditorKit.readOnly) {
                break;
            }
        }
    }

    public void printEquation() {
        new EditorMenuBuilder().build(this);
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
        if (MathEditorKit.readOnly || greekSymbolsButton.isEnabled()) {
            greekMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showLogicMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || logicSymbolsButton.isEnabled()) {
            arrowPopupMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreLogicAction(ActionEvent evt) {
    }

    private void showTheoryMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || theoryButton.isEnabled()) {
            bracketMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreTheoryAction(ActionEvent evt) {
    }

    private void showRelationMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || relationSymbolsButton.isEnabled()) {
            floorMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showOperatorsMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || operatorsButton.isEnabled()) {
            ceilingMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void showArrowsMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || arrowsButton.isEnabled()) {
            absoluteMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreRelationAction(ActionEvent evt) {
    }

    private void ignoreOperatorsAction(ActionEvent evt) {
    }

    private void ignoreArrowsMouse(MouseEvent evt) {
    }

    private void showTrigMenu(MouseEvent evt) {
        if (MathEditorKit.readOnly || trigButton.isEnabled()) {
            bracketsMenu.show((Component) evt.getSource(), 0, ((Component)
                    evt.getSource()).getHeight());
        }
    }

    private void ignoreTrigAction(ActionEvent evt) {
    }

    private void hideAfterMouseN(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseO(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseP(MouseEvent evt) {
        hideMenus();

    }

    private void pasteFromToolbar(ActionEvent evt) {
        pasteFromClipboard();
    }

    private void copyFromToolbar(ActionEvent evt) {
        copySelection();

    }

    private void hideAfterMouseQ(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseR(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseS(MouseEvent evt) {
        hideMenus();

    }

    private void hideAfterMouseT(MouseEvent evt) {
        hideMenus();

    }

    private JMenuItem CutMenuItem;
    private JMenu FileMenu;
    private JButton trigButton;
    private JButton fencesButton;
    private JScrollPane scrollPane;
    private JButton copyButton;
    private JToolBar toolBar;
    private JButton theoryButton;
    private JButton logicSymbolsButton;
    private JMenu EditMenu;
    private JButton layoutsButton;
    private JButton cutButton;
    private JButton accentsButton;
    private JButton openFileButton;
    private JTextPane inputPane;
    private JScrollPane equationScrollPane;
    private JButton arrowsButton;
    private JMenuBar menuBar;
    private EquationTextPane editorActions;
    private JButton greekSymbolsButton;
    private JMenuItem PasteMenuItem;
    private JButton calcButton;
    private JButton pasteButton;
    private JButton matricesButton;
    private JButton undoButton;
    private JButton relationSymbolsButton;
    private JMenuItem CopyMenuItem;
    private JMenuItem OpenFileMenuItem;
    private JMenuItem ExitMenuItem;
    private JButton printButton;
    private JTabbedPane tabbedPane;
    private JMenuItem NewFileMenuItem;
    private JMenuItem SaveFileMenuItem;
    private JButton operatorsButton;
    private JButton redoButton;
    private JButton saveFileButton;
    private JButton clearAllButton;
}
