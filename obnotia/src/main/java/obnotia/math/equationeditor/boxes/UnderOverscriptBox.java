/*
 * Stacks three formula panes in one centred column: overscript on top, base in the middle and
 * underscript below. It also builds an auxiliary pane with its own highlighter. Sizes and vertical
 * alignment come from the three stacked panes' preferred sizes, and afterNotify shrinks both
 * script fonts relative to the base. refresh moves focus from base to underscript to overscript,
 * while activate steps EquationEditor.activeComponent through underscript and overscript before
 * handing focus to the enclosing editor. Most methods read the static
 * SubSuperscriptBox.instanceCount first and take these paths when it is zero.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;

public class UnderOverscriptBox extends obnotia.math.equationeditor.components.SplitEditorPanel
    implements EditorCommand
{

    public UnderOverscriptBox()
    {
    super();
    int flag = SubSuperscriptBox.instanceCount;
    setAlignmentY(0.59999999999999998F);
    mainPane = new UnderOverBasePane(this);
    auxPane = new UnderOverAuxPane(this);
    underscriptPane = new UnderOverUnderscriptPane(this);
    overscriptPane = new UnderOverOverscriptPane(this);
    // The fraction panel holds three rows added top to bottom: overscript, base, underscript.
    // FlowLayout(1, 0, 0) centres each pane in its row without gaps.
    setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
    JPanel sub = new JPanel();
    sub.setOpaque(false);
    JPanel lowerPane = new JPanel();
    lowerPane.setOpaque(false);
    JPanel fraction = new JPanel();
    fraction.setOpaque(false);
    fraction.setLayout(new javax.swing.BoxLayout(fraction, javax.swing.BoxLayout.Y_AXIS));
    sub.setLayout(new java.awt.FlowLayout(1, 0, 0));
    lowerPane.setLayout(new java.awt.FlowLayout(1, 0, 0));
    sub.add(overscriptPane);
    fraction.add(sub, decode(""));
    JPanel line = new JPanel();
    line.setOpaque(false);
    line.setLayout(new java.awt.FlowLayout(1, 0, 0));
    line.add(mainPane);
    fraction.add(line, decode(""));
    lowerPane.add(underscriptPane);
    fraction.add(lowerPane, decode(""));
    add(fraction, decode(""));
    mainPane.setOpaque(false);
    auxPane.setOpaque(false);
    // Each pane gets its own SuppressibleHighlighter with layered highlights off, so no
    // highlighter is shared between panes.
    SuppressibleHighlighter mainHighlighter = new SuppressibleHighlighter();
    mainHighlighter.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter aux = new SuppressibleHighlighter();
    aux.setDrawsLayeredHighlights(false);
    mainPane.setHighlighter(mainHighlighter);
    auxPane.setHighlighter(aux);
    underscriptPane.setOpaque(false);
    overscriptPane.setOpaque(false);
    SuppressibleHighlighter underscriptHighlighter = new SuppressibleHighlighter();
    underscriptHighlighter.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter overscriptHighlighter = new SuppressibleHighlighter();
    overscriptHighlighter.setDrawsLayeredHighlights(false);
    underscriptPane.setHighlighter(underscriptHighlighter);
    overscriptPane.setHighlighter(overscriptHighlighter);
    // A non-zero instanceCount flips the static EquationTextPane.pendingModeSwitch once per box
    // built, so building two such boxes leaves the flag unchanged.
    if(flag != 0)
        obnotia.math.equationeditor.components.EquationTextPane.pendingModeSwitch = !obnotia.math.equationeditor.components.EquationTextPane.pendingModeSwitch;
    }

    /**
     * There is no super call, so the box itself never holds the listener. With instanceCount zero,
     * mainPane, auxPane, underscriptPane and overscriptPane each get it when non-null; otherwise
     * only mainPane does.
     */
    public void addFocusListener(java.awt.event.FocusListener l)
    {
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
        if(pane != null)
            auxPane.addFocusListener(l);
        pane = underscriptPane;
    }
    if(flag == 0)
    {
        if(pane != null)
            underscriptPane.addFocusListener(l);
        pane = overscriptPane;
    }
    if(flag == 0)
    {
        if(pane == null)
            return;
        pane = overscriptPane;
    }
    pane.addFocusListener(l);
    }

    public void paint(java.awt.Graphics g)
    {
    super.paint(g);
    }

    public String getLabel()
    {
    // The parts go base, underscript, overscript, which is not the on-screen order, between two
    // decode results; auxPane is left out.
    String result = "";
    result = result + decode("");
    result = result + ((obnotia.math.equationeditor.components.EquationTextPane)mainPane).getLabel();
    result = result + ((obnotia.math.equationeditor.components.EquationTextPane)underscriptPane).getLabel();
    result = result + ((obnotia.math.equationeditor.components.EquationTextPane)overscriptPane).getLabel();
    result = result + decode("");
    return result;
    }

    public java.awt.Dimension getMaximumSize()
    {
    // Height is the sum of the three stacked panes' preferred heights, without insets; width is
    // unbounded.
    return new Dimension(Integer.MAX_VALUE, mainPane.getPreferredSize().height + overscriptPane.getPreferredSize().height + underscriptPane.getPreferredSize().height);
    }

    public boolean isEnabledFor(obnotia.math.equationeditor.EquationEditor editor)
    {
    return true;
    }

    public void activate(obnotia.math.equationeditor.EquationEditor editor)
    {
    // With instanceCount zero, an active underscript passes activity to the overscript, an active
    // overscript sends focus to the enclosing editor, and any other active pane makes the
    // underscript active. Starting from the base, three calls go to the underscript, then the
    // overscript, then out. Only the static activeComponent is changed here.
    int flag = SubSuperscriptBox.instanceCount;
    JTextPane active = EquationEditor.activeComponent;
    JTextPane target = underscriptPane;
    if(flag == 0)
    {
        if(active == target)
        {
            EquationEditor.activeComponent = overscriptPane;
            if(flag == 0)
                return;
        }
        active = EquationEditor.activeComponent;
        if(flag != 0)
        {
            EquationEditor.activeComponent = active;
            return;
        }
        target = overscriptPane;
    }
    if(active == target)
    {
        editor.focusEnclosingEditor(this);
        if(flag == 0)
            return;
    }
    EquationEditor.activeComponent = underscriptPane;
    }

    public void insertText(obnotia.math.equationeditor.EquationEditor editor, String s)
    {
    }

    public void afterNotify()
    {
    java.awt.Font mainFont = mainPane.getFont();
    // Both scripts take the base font four points smaller, so an 18-point base gives 14 points.
    java.awt.Font subFont = mainFont.deriveFont((float)(mainFont.getSize() - 4));
    underscriptPane.setFont(subFont);
    overscriptPane.setFont(subFont);
    // The cast needs a DefaultStyledDocument. Setting the paragraph size over 0 to getLength()
    // reaches existing text, and replace=false keeps the other attributes. With instanceCount zero
    // both script documents are updated; otherwise only the underscript's is.
    javax.swing.text.DefaultStyledDocument doc = (javax.swing.text.DefaultStyledDocument)underscriptPane.getDocument();
    if(SubSuperscriptBox.instanceCount == 0)
    {
        if(doc != null)
        {
            javax.swing.text.MutableAttributeSet attrs = new javax.swing.text.SimpleAttributeSet();
            javax.swing.text.StyleConstants.setFontSize(attrs, subFont.getSize());
            doc.setParagraphAttributes(0, doc.getLength(), attrs.copyAttributes(), false);
        }
        doc = (javax.swing.text.DefaultStyledDocument)overscriptPane.getDocument();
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
    // Computes the distance from the box top to the base baseline: the overscript height, plus the
    // base pane's BaselineView baseline, plus its font ascent. That distance is divided by the
    // total of the three heights. The cast needs the first root child to be a BaselineView.
    int baseHeight = mainPane.getPreferredSize().height;
    int underscriptHeight = underscriptPane.getPreferredSize().height;
    int overscriptHeight = overscriptPane.getPreferredSize().height;
    java.awt.Font font = mainPane.getFont();
    java.awt.FontMetrics fm = java.awt.Toolkit.getDefaultToolkit().getFontMetrics(font);
    return (overscriptHeight + ((obnotia.math.equationeditor.formula.BaselineView)mainPane.getUI().getRootView(mainPane).getView(0)).getBaseline() + fm.getAscent()) / (underscriptHeight + baseHeight + overscriptHeight);
    }

    public java.awt.Dimension getPreferredSize()
    {
    // Width is the widest pane plus the side insets, and height is the summed heights plus the top
    // and bottom insets. For example, widths 30, 50 and 20 with 2-pixel insets give 50 + 4 = 54.
    int baseWidth = mainPane.getPreferredSize().width;
    int underscriptWidth = underscriptPane.getPreferredSize().width;
    int overscriptWidth = overscriptPane.getPreferredSize().width;
    int width = Math.max(overscriptWidth, Math.max(baseWidth, underscriptWidth)) + getInsets().left + getInsets().right;
    int height = mainPane.getPreferredSize().height + underscriptPane.getPreferredSize().height + overscriptPane.getPreferredSize().height + getInsets().top + getInsets().bottom;
    return new Dimension(width, height);
    }

    public void refresh(javax.swing.JTextPane source)
    {
    // With instanceCount zero, the base passes focus to the underscript and the underscript passes
    // it to the overscript, each with its caret shown at 0; any other pane only gets placeCaret.
    // If instanceCount is non-zero, the base goes straight to the overscript and placeCaret
    // follows.
    int flag = SubSuperscriptBox.instanceCount;
    JTextPane target = source;
    JTextPane previous = mainPane;
    focusTarget:
    {
        if(flag == 0)
        {
            if(target == previous)
            {
                ((obnotia.math.equationeditor.components.EquationTextPane)underscriptPane).setCaretPosition(0);
                ((obnotia.math.equationeditor.components.EquationTextPane)underscriptPane).getCaret().setVisible(true);
                ((obnotia.math.equationeditor.components.EquationTextPane)underscriptPane).grabFocus();
                if(flag == 0)
                    return;
            }
            target = source;
            if(flag != 0)
                break focusTarget;
            previous = underscriptPane;
        }
        if(target != previous)
        {
            placeCaret();
            return;
        }
        ((obnotia.math.equationeditor.components.EquationTextPane)overscriptPane).setCaretPosition(0);
        ((obnotia.math.equationeditor.components.EquationTextPane)overscriptPane).getCaret().setVisible(true);
        target = overscriptPane;
    }
    ((obnotia.math.equationeditor.components.EquationTextPane)target).grabFocus();
    if(flag == 0)
        return;
    placeCaret();
    }

    JLabel topLabel;
    JLabel bottomLabel;
    /**
     * These fields are public and non-final; replacing one after construction does not change the
     * pane already placed in the layout.
     */
    public javax.swing.JTextPane underscriptPane;
    public javax.swing.JTextPane overscriptPane;

    // XOR-decodes an obfuscated string literal
    private static String decode(String source)
    {
    char working[] = source.toCharArray();
    int i = 0;
    while(i < working.length)
    {
        char c = working[i];
        char c1;
        // i % 5 picks the mask, so index 6 uses case 1. XOR with the same masks twice gives the
        // input back.
        switch(i % 5)
        {
        case 0:
            c1 = '\u0069';
            break;

        case 1: // '\001'
            c1 = '\034';
            break;

        case 2: // '\002'
            c1 = '8';
            break;

        case 3: // '\003'
            c1 = '\031';
            break;

        default:
            c1 = '/';
            break;

        case 4: // '\004'
            c1 = '/';
            break;
        }
        working[i] = (char)(c ^ c1);
        i++;
    }

    return new String(working);
    }
}
