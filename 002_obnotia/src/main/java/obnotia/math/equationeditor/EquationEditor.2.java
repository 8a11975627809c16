package obnotia.math.equationeditor;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JSeparator;

import obnotia.a.PluggableComponent;
import obnotia.a.PrintableView;
import obnotia.math.equationeditor.components.EquationTextPane;

public class EquationEditor extends JRootPane
    implements
      FocusListener, ActionListener, MouseListener, PrintableView,
        PluggableComponent {
  static boolean flag = false;

  JApplet applet;
  public static Messages settings = new Messages();

  private JMenuItem pastePopupMenuItem;

  private EquationTextPane editorActions;

  private JButton undoButton;

  private JSeparator popupSeparator;

  private JMenuItem copyPopupMenuItem;

  private JMenuItem cutPopupMenuItem;

  private JButton redoButton;

  private JMenuItem undoPopupMenuItem = new JMenuItem();

  private JMenuItem redoPopupMenuItem = new JMenuItem();

  static JPopupMenu sharedPopupMenu;

  protected void buildPopupMenu() {
    JPopupMenu internalEditorPopupMenu = sharedPopupMenu;

    // The clipboard and undo/redo entries are set up only once, and only when the kit allows it
    if (!MathEditorKit.skipStandardItems)
    {

      if (internalEditorPopupMenu != null)
        return;
      sharedPopupMenu = new JPopupMenu();
      copyPopupMenuItem = new JMenuItem();
      cutPopupMenuItem = new JMenuItem();
      pastePopupMenuItem = new JMenuItem();
      popupSeparator = new JSeparator();

      copyPopupMenuItem.setText(decodeString(""));
      copyPopupMenuItem.setIcon(loadIcon(decodeString("")));
      copyPopupMenuItem.addActionListener(new CopyPopupListener(this));
      sharedPopupMenu.add(copyPopupMenuItem);

      cutPopupMenuItem.setText(decodeString(""));
      cutPopupMenuItem.setIcon(loadIcon(decodeString("")));
      cutPopupMenuItem.addActionListener(new CutPopupListener(this));
      sharedPopupMenu.add(cutPopupMenuItem);

      pastePopupMenuItem.setText(decodeString(""));
      pastePopupMenuItem.setIcon(loadIcon(decodeString("")));
      pastePopupMenuItem.addActionListener(new PastePopupListener(this));
      sharedPopupMenu.add(pastePopupMenuItem);

      sharedPopupMenu.add(popupSeparator);

      undoButton.setAction(editorActions.menuHelper);
      redoButton.setAction(editorActions.paneHelper);
      undoButton.setIcon(loadIcon(decodeString("")));
      undoButton.setToolTipText(decodeString(""));
      redoButton.setIcon(loadIcon(decodeString("")));
      redoButton.setToolTipText(decodeString(""));
      undoButton.setText("");
      redoButton.setText("");

      undoPopupMenuItem.setAction(editorActions.menuHelper);
      undoPopupMenuItem.setText(decodeString(""));
      undoPopupMenuItem.setIcon(loadIcon(decodeString("")));
      sharedPopupMenu.add(undoPopupMenuItem);

      redoPopupMenuItem.setAction(editorActions.paneHelper);
      redoPopupMenuItem.setText(decodeString(""));
      redoPopupMenuItem.setIcon(loadIcon(decodeString("")));
      sharedPopupMenu.add(redoPopupMenuItem);

      sharedPopupMenu.add(popupSeparator);
    }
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

}
