/*
 * Lays out a base pane beside a one-column stack that holds rightPane above middlePane. The caret
 * moves from the base to middlePane, then to rightPane, then out of the box. Preferred size,
 * baseline alignment and the smaller script font are all computed from these panes. The static
 * instanceCount is raised by constructors that run while EquationTextPane.pendingModeSwitch is
 * set. This class and RootBox both read it, and a non-zero value sends focus, listener and font
 * handling down other paths.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;

public class SubSuperscriptBox extends obnotia.math.equationeditor.components.SplitEditorPanel
    implements EditorCommand
{

    public float getMidpointRatio()
    {
    // A fixed value that does not depend on the panes' sizes.
    return 0.5F;
    }

    public SubSuperscriptBox()
    {
    super();
    // flag holds instanceCount as read on entry, and the increment below writes flag + 1 back. So
    // the count grows by one for each box built while pendingModeSwitch is set, and every box
    // shares it because the field is static.
    int flag = instanceCount;
    mainPane = new ScriptBasePane(this);
    auxPane = new ScriptAuxPane(this);
    middlePane = new SubscriptPane(this);
    rightPane = new SuperscriptPane(this);
    // BoxLayout along X places the base wrapper and the script stack side by side. Neither
    // BoxLayout nor GridLayout uses the strings passed to add for placement.
    setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
    JPanel matrixPane = new JPanel();
    JPanel cellBase = new JPanel();
    cellBase.setOpaque(false);
    // This is FlowLayout.CENTER with a 5-pixel vertical gap and no horizontal gap, so the base
    // pane sits 5 pixels below the wrapper's top edge.
    cellBase.setLayout(new java.awt.FlowLayout(1, 0, 5));
    cellBase.add(mainPane);
    add(cellBase, decode(""));
    matrixPane.setOpaque(false);
    // GridLayout(0, 1) gives one column with a row per child, so rightPane, added first, sits on
    // top and middlePane sits below it at equal height.
    matrixPane.setLayout(new java.awt.GridLayout(0, 1));
    matrixPane.add(rightPane, decode(""));
    matrixPane.add(middlePane, decode(""));
    add(matrixPane, decode(""));
    mainPane.setOpaque(false);
    auxPane.setOpaque(false);
    // Each of the four panes gets its own SuppressibleHighlighter instance, with layered
    // highlights turned off.
    SuppressibleHighlighter mainHighlighter = new SuppressibleHighlighter();
    mainHighlighter.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter aux = new SuppressibleHighlighter();
    aux.setDrawsLayeredHighlights(false);
    mainPane.setHighlighter(mainHighlighter);
    auxPane.setHighlighter(aux);
    middlePane.setOpaque(false);
    rightPane.setOpaque(false);
    SuppressibleHighlighter middleHighlighter = new SuppressibleHighlighter();
    middleHighlighter.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter rightHighlighter = new SuppressibleHighlighter();
    rightHighlighter.setDrawsLayeredHighlights(false);
    middlePane.setHighlighter(middleHighlighter);
    rightPane.setHighlighter(rightHighlighter);
    // Raising the static count changes behaviour for every box that reads it on each call,
    // including RootBox and boxes built earlier.
    if(obnotia.math.equationeditor.components.EquationTextPane.pendingModeSwitch)
    {
        flag++;
        instanceCount = flag;
    }
    }

    public void addFocusListener(java.awt.event.FocusListener l)
    {
    // At count 0, the blocks pass the listener to mainPane, auxPane, middlePane and rightPane in
    // turn, skipping null panes. At a non-zero count, all blocks are skipped and only mainPane
    // gets the listener, at the last line.
    int flag = instanceCount;
    JTextPane pane = mainPane;
    if(flag == 0)
    {
        if(pane != null)
            mainPane.addFocusListener(l);
        pane = auxPane;
    }
    if(flag == 0)
    {
        if(pane != null)
            auxPane.addFocusListener(l);
        pane = middlePane;
    }
    if(flag == 0)
    {
        if(pane != null)
            middlePane.addFocusListener(l);
        pane = rightPane;
    }
    if(flag == 0)
    {
        if(pane == null)
            return;
        pane = rightPane;
    }
    pane.addFocusListener(l);
    }

    public void paint(java.awt.Graphics g)
    {
    super.paint(g);
    }

    public String getLabel()
    {
    // The label is built as literal, base, middlePane, rightPane, literal. auxPane's text is left
    // out, and each cast requires the pane to be an EquationTextPane.
    String result = "";
    result = result + decode("");
    result = result + ((obnotia.math.equationeditor.components.EquationTextPane)mainPane).getLabel();
    result = result + ((obnotia.math.equationeditor.components.EquationTextPane)middlePane).getLabel();
    result = result + ((obnotia.math.equationeditor.components.EquationTextPane)rightPane).getLabel();
    result = result + decode("");
    return result;
    }

    public boolean isEnabledFor(obnotia.math.equationeditor.EquationEditor editor)
    {
    return true;
    }

    public void activate(obnotia.math.equationeditor.EquationEditor editor)
    {
    // At count 0, middlePane passes to rightPane, rightPane hands control to the enclosing editor,
    // and any other pane makes middlePane active. At a non-zero count, middlePane is always made
    // active, with focusEnclosingEditor called first if middlePane already was.
    int flag = instanceCount;
    JTextPane active = EquationEditor.activeComponent;
    JTextPane target = middlePane;
    if(flag == 0)
    {
        if(active == target)
        {
            EquationEditor.activeComponent = rightPane;
            if(flag == 0)
                return;
        }
        active = EquationEditor.activeComponent;
        if(flag != 0)
        {
            EquationEditor.activeComponent = active;
            return;
        }
        target = rightPane;
    }
    if(active == target)
    {
        editor.focusEnclosingEditor(this);
        if(flag == 0)
            return;
    }
    EquationEditor.activeComponent = middlePane;
    }

    /**
     * Text and editor are both ignored, so unlike RootBox, inserting text here never advances the
     * active pane.
     */
    public void insertText(obnotia.math.equationeditor.EquationEditor editor, String s)
    {
    }

    public void afterNotify()
    {
    java.awt.Font mainFont = mainPane.getFont();
    // The script font is four points below the base font; for example, base 16 gives 12. It is
    // applied to both script panes.
    java.awt.Font subFont = mainFont.deriveFont((float)(mainFont.getSize() - 4));
    middlePane.setFont(subFont);
    rightPane.setFont(subFont);
    // The cast requires middlePane to hold a DefaultStyledDocument; rightPane's document below
    // needs the same.
    javax.swing.text.DefaultStyledDocument doc = (javax.swing.text.DefaultStyledDocument)middlePane.getDocument();
    // At count 0, the size is merged into the paragraph attributes over the whole of middlePane's
    // text, and then of rightPane's text. At a non-zero count, only middlePane's document is
    // updated, by the block below. Passing false merges rather than replaces the existing
    // attributes.
    if(instanceCount == 0)
    {
        if(doc != null)
        {
            javax.swing.text.MutableAttributeSet attrs = new javax.swing.text.SimpleAttributeSet();
            javax.swing.text.StyleConstants.setFontSize(attrs, subFont.getSize());
            doc.setParagraphAttributes(0, doc.getLength(), attrs.copyAttributes(), false);
        }
        doc = (javax.swing.text.DefaultStyledDocument)rightPane.getDocument();
    }
    if(doc != null)
    {
        javax.swing.text.MutableAttributeSet attrs = new javax.swing.text.SimpleAttributeSet();
        javax.swing.text.StyleConstants.setFontSize(attrs, subFont.getSize());
        doc.setParagraphAttributes(0, doc.getLength(), attrs.copyAttributes(), false);
    }
    }

    public float getAlignmentY()
    {
    int leftHeight = mainPane.getPreferredSize().height;
    int exponentHeight = middlePane.getPreferredSize().height;
    int baseHeight = rightPane.getPreferredSize().height;
    java.awt.Font font = mainPane.getFont();
    java.awt.FontMetrics fm = java.awt.Toolkit.getDefaultToolkit().getFontMetrics(font);
    // The result is (mainPane's y in this box + baseline of the first view under mainPane's root
    // view + ascent + 1) divided by the preferred height. For example, y 5, baseline 10, ascent 12
    // and height 40 give 28 / 40 = 0.7. That first view must be a BaselineView.
    return (javax.swing.SwingUtilities.convertPoint(mainPane, 0, 0, this).y
        + ((obnotia.math.equationeditor.formula.BaselineView)mainPane.getUI().getRootView(mainPane).getView(0)).getBaseline()
        + fm.getAscent() + 1.0F) / getPreferredSize().height;
    }

    public java.awt.Dimension getPreferredSize()
    {
    int leftWidth = mainPane.getPreferredSize().width;
    int exponentWidth = middlePane.getPreferredSize().width;
    int baseWidth = rightPane.getPreferredSize().width;
    // Width adds the base width to the wider script, and height takes the larger of the base and
    // the two stacked scripts. For example, base 20 by 18, middle 10 by 12, right 14 by 12 and
    // zero insets give 34 by 24.
    int width = leftWidth + Math.max(exponentWidth, baseWidth) + getInsets().left + getInsets().right;
    int height = Math.max(mainPane.getPreferredSize().height, middlePane.getPreferredSize().height + rightPane.getPreferredSize().height) + getInsets().top + getInsets().bottom;
    return new Dimension(width, height);
    }

    public void refresh(javax.swing.JTextPane source)
    {
    // At count 0, leaving mainPane puts the caret at 0 in middlePane and focuses it, leaving
    // middlePane does the same for rightPane, and any other source calls placeCaret to exit the
    // box. At a non-zero count, leaving mainPane focuses rightPane and then calls placeCaret,
    // while any other source only calls placeCaret.
    int flag = instanceCount;
    JTextPane target = source;
    JTextPane previous = mainPane;
    focusTarget:
    {
        if(flag == 0)
        {
            if(target == previous)
            {
                ((obnotia.math.equationeditor.components.EquationTextPane)middlePane).setCaretPosition(0);
                ((obnotia.math.equationeditor.components.EquationTextPane)middlePane).getCaret().setVisible(true);
                ((obnotia.math.equationeditor.components.EquationTextPane)middlePane).grabFocus();
                if(flag == 0)
                    return;
            }
            target = source;
            if(flag != 0)
                break focusTarget;
            previous = middlePane;
        }
        if(target != previous)
        {
            placeCaret();
            return;
        }
        ((obnotia.math.equationeditor.components.EquationTextPane)rightPane).setCaretPosition(0);
        ((obnotia.math.equationeditor.components.EquationTextPane)rightPane).getCaret().setVisible(true);
        target = rightPane;
    }
    ((obnotia.math.equationeditor.components.EquationTextPane)target).grabFocus();
    if(flag == 0)
        return;
    placeCaret();
    }

    /**
     * middlePane is the lower cell of the script stack and rightPane the upper one.
     */
    public javax.swing.JTextPane middlePane;
    public javax.swing.JTextPane rightPane;
    // Global mode flag read by the boxes in this package; non-zero changes focus and listener handling
    public static int instanceCount = 0;

    // XOR-decodes an obfuscated string literal
    private static String decode(String source)
    {
    // Uses the same scheme as RootBox.decode with its own five keys: each character is XORed with
    // the key for its index modulo 5, so the length is unchanged.
    char working[] = source.toCharArray();
    int i = 0;
    while(i < working.length)
    {
        char c = working[i];
        char c1;
        switch(i % 5)
        {
        case 0:
            c1 = '2';
            break;

        case 1: // '\001'
            c1 = '7';
            break;

        case 2: // '\002'
            c1 = 'G';
            break;

        case 3: // '\003'
            c1 = '\002';
            break;

        default:
            c1 = '"';
            break;

        case 4: // '\004'
            c1 = '"';
            break;
        }
        working[i] = (char)(c ^ c1);
        i++;
    }

    return new String(working);
    }

}
