/*
 * Lays out two formula panes for a root, with mainPane (a RootIndexPane) in the first grid row and
 * auxPane in the second. Typing and focus move from auxPane to mainPane and then out of the box,
 * through activate and refresh. The shared static SubSuperscriptBox.instanceCount is read on every
 * call. When it is non-zero, addFocusListener, refresh and activate take a different path.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.MathEditorKit;

public class RootBox extends obnotia.math.equationeditor.components.SplitEditorPanel
    implements obnotia.math.equationeditor.formula.Editable, EditorCommand
{

    public RootBox()
    {
    super();
    // Both kits are set explicitly here, so neither pane uses its class's default editor kit.
    mainPane = new RootIndexPane(this);
    mainPane.setEditorKit(new MathEditorKit(0));
    auxPane = new obnotia.math.equationeditor.formula.BaseFormulaPane();
    auxPane.setEditorKit(new MathEditorKit(1));
    java.awt.GridBagLayout layout = new GridBagLayout();
    setLayout(layout);
    JPanel subPane = new JPanel();
    JPanel innerPane = new JPanel();
    // FlowLayout(1, 0, 0) is FlowLayout.CENTER with no gaps, so each wrapper panel adds no spacing
    // around its content.
    subPane.setLayout(new java.awt.FlowLayout(1, 0, 0));
    subPane.add(mainPane);
    JPanel switchPane = new JPanel();
    switchPane.setLayout(new java.awt.FlowLayout(1, 0, 0));
    JPanel suppPane = new JPanel();
    suppPane.setLayout(new java.awt.FlowLayout(1, 0, 0));
    innerPane.add(auxPane);
    innerPane.setLayout(new java.awt.FlowLayout(1, 0, 0));
    java.awt.GridBagConstraints gc = new GridBagConstraints();
    switchPane.setOpaque(false);
    suppPane.setOpaque(false);
    subPane.setOpaque(false);
    innerPane.setOpaque(false);
    add(subPane, gc);
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so switchPane closes the first row.
    // GridBagLayout copied gc when subPane was added, so this change does not touch subPane's
    // constraints.
    gc.gridwidth = 0;
    layout.setConstraints(switchPane, gc);
    add(switchPane);
    // Added without constraints, suppPane and innerPane get GridBagLayout's default constraints
    // and fill the second row. This puts auxPane in the second column, below switchPane.
    add(suppPane);
    add(innerPane);
    }

    public String getLabel()
    {
    String result = "";
    // The label is built as literal, auxPane label, mainPane label, literal. auxPane comes first
    // even though it is laid out in the lower row.
    result = result + decode("");
    result = result + ((obnotia.math.equationeditor.formula.BaseFormulaPane)auxPane).getLabel();
    result = result + ((obnotia.math.equationeditor.formula.BaseFormulaPane)mainPane).getLabel();
    result = result + decode("");
    return result;
    }

    public void addFocusListener(java.awt.event.FocusListener l)
    {
    // With instanceCount at 0, both panes get the listener, mainPane first. With any other value,
    // the first block is skipped and only mainPane gets it, at the last line.
    int flag = SubSuperscriptBox.instanceCount;
    JTextPane pane = mainPane;
    if(flag == 0)
    {
        if(pane != null)
            mainPane.addFocusListener(l);
        pane = auxPane;
    }
    if(flag == 0)
    {
        if(pane == null)
            return;
        pane = auxPane;
    }
    pane.addFocusListener(l);
    }

    public float getAlignmentY()
    {
    int denom = mainPane.getPreferredSize().height;
    int base = auxPane.getPreferredSize().height;
    int totalHeight = denom + base + getInsets().top + getInsets().bottom;
    // The first-row pane's height plus auxPane's height scaled by its own alignment is divided by
    // the total height with insets. For example, heights 10 and 20, alignment 0.5 and no insets
    // give (10 + 10) / 30, about 0.67.
    return (denom + base * auxPane.getAlignmentY()) / totalHeight;
    }

    public void refresh(javax.swing.JTextPane source)
    {
    // At count 0, leaving auxPane puts the caret at the start of mainPane and focuses it, and
    // leaving any other pane calls placeCaret to exit the box. At a non-zero count, the source
    // pane itself regains focus and then placeCaret is called.
    int flag = SubSuperscriptBox.instanceCount;
    JTextPane target = source;
    if(flag == 0)
    {
        if(target != auxPane)
        {
            placeCaret();
            return;
        }
        ((obnotia.math.equationeditor.components.EquationTextPane)mainPane).setCaretPosition(0);
        ((obnotia.math.equationeditor.components.EquationTextPane)mainPane).getCaret().setVisible(true);
        target = mainPane;
    }
    ((obnotia.math.equationeditor.components.EquationTextPane)target).grabFocus();
    if(flag == 0)
        return;
    placeCaret();
    }

    public void activate(obnotia.math.equationeditor.EquationEditor editor)
    {
    // This steps the static EquationEditor.activeComponent. At count 0, auxPane passes to
    // mainPane, mainPane hands control to the enclosing editor, and any other pane selects
    // auxPane. At a non-zero count, auxPane is always made active, with focusEnclosingEditor
    // called first if auxPane already was active.
    int flag = SubSuperscriptBox.instanceCount;
    JTextPane active = EquationEditor.activeComponent;
    JTextPane target = auxPane;
    if(flag == 0)
    {
        if(active == target)
        {
            EquationEditor.activeComponent = mainPane;
            if(flag == 0)
                return;
        }
        active = EquationEditor.activeComponent;
        if(flag != 0)
        {
            EquationEditor.activeComponent = active;
            return;
        }
        target = mainPane;
    }
    if(active == target)
    {
        editor.focusEnclosingEditor(this);
        if(flag == 0)
            return;
    }
    EquationEditor.activeComponent = auxPane;
    }

    public void insertText(obnotia.math.equationeditor.EquationEditor editor, String text)
    {
    // The typed text is dropped; the call only advances the active pane as activate does.
    activate(editor);
    }

    public boolean isEnabledFor(obnotia.math.equationeditor.EquationEditor editor)
    {
    return true;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String source)
    {
    // Works on a copy of the characters and XORs each one with a key chosen by its index modulo 5,
    // so the result has the same length as the input.
    char working[] = source.toCharArray();
    int i = 0;
    while(i < working.length)
    {
        char c = working[i];
        char c1;
        switch(i % 5)
        {
        case 0:
            c1 = '\034';
            break;

        case 1: // '\001'
            c1 = 'K';
            break;

        case 2: // '\002'
            c1 = 'f';
            break;

        case 3: // '\003'
            c1 = '|';
            break;

        default:
            c1 = 'w';
            break;

        case 4: // '\004'
            c1 = 'w';
            break;
        }
        working[i] = (char)(c ^ c1);
        i++;
    }

    return new String(working);
    }
}
