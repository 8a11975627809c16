/*
 * Builds a formula from six children placed by hand in a null layout; the component listens to its
 * own resize and show events and answers both by calling layoutChildren. layoutChildren sizes
 * every child to its preferred size and puts the main and auxiliary baselines at mid-height.
 * getPreferredSize and layoutChildren compute the same total height, and getAlignmentY reads the
 * main pane's placed position, so the three must change together. The static mode field is shared
 * with the other templates and switches the branches taken in addFocusListener, insertText and
 * layoutCentered.
 */
package obnotia.math.equationeditor.cells;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaselineView;
import obnotia.math.equationeditor.boxes.EditorCommand;

/**
 * A formula component made of a large leading label, two smaller panes stacked
 * beside it, then the main pane, a second label and an auxiliary pane.
 * The panes are positioned by hand when the component is shown or resized.
 */
public class DefiniteIntegralTemplate extends SplitEditorPanel implements EditorCommand, ComponentListener
{
  JLabel titleLabel;
  JLabel subLabel;
  public JTextPane topPane;
  public JTextPane bottomPane;
  /**
   * Static, so one value governs every instance and every template that reads it; 0 selects the
   * fuller branches in the focus, command and centred-layout code.
   */
  public static int mode;

  public DefiniteIntegralTemplate()
  {
    mainPane = new IntegrandPane(this);
    auxPane = new IntegrationVariablePane(this);
    topPane = new IntegralUpperLimitPane(this);
    bottomPane = new IntegralLowerLimitPane(this);
    titleLabel = new JLabel("", SwingConstants.CENTER);
    subLabel = new JLabel("", SwingConstants.CENTER);
    Font origFont = mainPane.getFont();
    // The title font is 25 points larger than the main font, for example 12 becomes 37, while the
    // second label keeps the size and only turns bold italic.
    titleLabel.setFont(origFont.deriveFont((float) origFont.getSize()+25));
    subLabel.setFont(origFont.deriveFont(Font.BOLD | Font.ITALIC));
    mainPane.setOpaque(false);
    auxPane.setOpaque(false);

    // Each pane gets its own highlighter with layered highlights off; no highlighter instance is
    // shared between panes.
    SuppressibleHighlighter hl2 = new SuppressibleHighlighter();
    hl2.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter hl3 = new SuppressibleHighlighter();
    hl3.setDrawsLayeredHighlights(false);
    mainPane.setHighlighter(hl2);
    auxPane.setHighlighter(hl3);
    // With no layout manager the children keep zero size and location until layoutChildren runs,
    // which is why the panel registers itself for its own component events.
    setLayout(null);
    addComponentListener(this);

    topPane.setOpaque(false);
    bottomPane.setOpaque(false);
    SuppressibleHighlighter hl4 = new SuppressibleHighlighter();
    hl4.setDrawsLayeredHighlights(false);
    SuppressibleHighlighter hl5 = new SuppressibleHighlighter();
    hl5.setDrawsLayeredHighlights(false);
    topPane.setHighlighter(hl4);
    bottomPane.setHighlighter(hl5);

    // The add order sets only the z-order, since the positions come from layoutChildren.
    add(titleLabel);
    add(subLabel);
    add(topPane);
    add(bottomPane);
    add(mainPane);
    add(auxPane);
  }

  // decodes a string stored XOR-ed with a five-value key
  private static String xorString(String s)
  {
    char[] v = s.toCharArray();
    int m = 0;
    while (m < v.length)
    {
      // The key value cycles with period five by index; applying the same XOR twice restores each
      // char.
      int c = ((m % 5) == 0) ? (107) : (((m % 5) == 1) ? (65) : (((m % 5) == 2) ? (20) : (((m % 5) == 3) ? (10) : (58))));
      v[m] = ((char) (v[m] ^ c));
      m ++;
    }
    return new String(v);
  }

  @Override
  public void addFocusListener(FocusListener l)
  {
    // In mode 0 the listener goes to the main, auxiliary, upper and lower panes in turn, and each
    // pane is skipped when null; in any other mode it goes to the main pane alone. It is never
    // registered on this panel itself.
    int type = mode;
    JTextPane tp = mainPane;
    if (type == 0)
    {
      if (tp != null)mainPane.addFocusListener(l);
      tp = auxPane;
    }
    if (type == 0)
    {
      if (tp != null)auxPane.addFocusListener(l);
      tp = topPane;  
    }
    if (type == 0)
    {
      if (tp != null)topPane.addFocusListener(l);
      tp =bottomPane;
    }
    if (type == 0)
    {
      if (tp == null)return;
      tp = bottomPane;
    }
    tp.addFocusListener(l);
  }

  //---------------------------------- PAINTING ----------------------------------

  @Override
  public void paint(Graphics g)
  {
      super.paint(g);
  }

  @Override
  public String getLabel()
  {
    // Text is joined in a fixed order, auxiliary, lower, upper and then main pane, with decoded
    // literals between them; reordering these terms changes the produced label.
    String label =
        xorString("") +
        xorString("") +
        ((EquationTextPane) auxPane).extractAllText() +
        xorString("") +
        xorString("") +
        ((EquationTextPane) bottomPane).extractAllText() +
        xorString("") +
        xorString("") +
        ((EquationTextPane) topPane).extractAllText() +
        xorString("") +
        ((EquationTextPane) mainPane).extractAllText() +
        xorString("");
    return label;
  }

  /**
   * Always true, whatever editor is passed.
   */
  public boolean isEnabledFor(EquationEditor editor)
  {
    return true;
  }

  /**
   * Does nothing; this template moves focus only through insertText.
   */
  public void activate(EquationEditor editor)
  {
  }

  public void insertText(EquationEditor editor, String text)
  {
    // Compares text with decoded literals one after another. In mode 0 a match on the first,
    // second or third makes the main, lower or upper pane the editor's active component, and a
    // match on the fourth hands focus to the enclosing editor. In other modes only the first
    // literal is tried, and a match focuses the enclosing editor. text must not be null, because
    // equals is called on it.
    int type = mode;
    boolean matches = text.equals(xorString(""));
    if (type == 0)
    {
      if (matches)
      {
        EquationEditor.activeComponent = mainPane;
        return;
      }
      matches = text.equals(xorString(""));
    }
    if (type == 0)
    {
      if (matches)
      {
        EquationEditor.activeComponent = bottomPane;
        return;
      }
      matches = text.equals(xorString(""));
    }
    if (type == 0)
    {
      if (matches)
      {
        EquationEditor.activeComponent = topPane;
        return;
      }
      matches = text.equals(xorString(""));
    }

    if (matches)
      editor.focusEnclosingEditor(this);
  }

  public float getAlignmentY()
  {
    int tlvs=titleLabel.getPreferredSize().height;
    int mvs=mainPane.getPreferredSize().height;
    int atvs=topPane.getPreferredSize().height;
    int bvs=bottomPane.getPreferredSize().height;

    FontMetrics tfm=
        Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
    // originY is where mainPane currently sits inside this panel, so the result only holds after
    // layoutChildren has placed it.
    int originY = SwingUtilities.convertPoint(mainPane, 0, 0, this).y;
    // baseline of the main pane, relative to this component
    BaselineView bview =
        ((BaselineView) mainPane.getUI().getRootView(mainPane).getView(0));
    // For example, originY 6, baseline offset 0, ascent 14 and preferred height 40 give
    // (6+0+14)/40 = 0.5, the midline where layoutChildren puts the main baseline.
    float localbaseline=(originY + bview.getBaselineOffset() + (float) tfm.getAscent())
        / (float)getPreferredSize().height;
    return localbaseline;
  }
  
  public void afterNotify()
  {
      // Both limit panes get a font 4 points below the main font, for example 14 becomes 10; their
      // new sizes are used at the next layoutChildren call.
      Font origFont = mainPane.getFont();
      Font newFont = origFont.deriveFont((float) origFont.getSize()-4);
      topPane.setFont(newFont);
      bottomPane.setFont(newFont);
  }


  public void componentHidden(ComponentEvent e)
  {
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentResized(ComponentEvent e)
  {
      // Any size change rebuilds every child position.
      layoutChildren();
  }

  /**
   * Uses the same total height as getPreferredSize and puts the main and auxiliary baselines on
   * its midline. For example, panes 20 high and limits 10 high each give totalHeight 40; with
   * mainAscent 14 the main pane goes to y 6, so its baseline lands at 20.
   */
  void layoutChildren()
  {
    // Each size must be set first, because a null layout leaves children at zero size and they
    // would not paint.
    titleLabel.setSize(titleLabel.getPreferredSize());
    subLabel.setSize(subLabel.getPreferredSize());
    mainPane.setSize(mainPane.getPreferredSize());
    auxPane.setSize(auxPane.getPreferredSize());
    topPane.setSize(topPane.getPreferredSize());
    bottomPane.setSize(bottomPane.getPreferredSize());
    int avs=auxPane.getPreferredSize().height;
    int mvs=mainPane.getPreferredSize().height;
    int atvs=topPane.getPreferredSize().height;
    int abvs=bottomPane.getPreferredSize().height;
    int totalHeight=Math.max(avs, mvs)+atvs+abvs;
    FontMetrics tfm=Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
    BaselineView mainbview=((BaselineView)mainPane.getUI().getRootView(mainPane).getView(0));
    // The baseline depth from the pane's top is the view offset plus the main font's ascent; the
    // auxiliary pane reuses the main font metrics.
    int mainAscent=(int)mainbview.getBaselineOffset()+tfm.getAscent();
    BaselineView auxbview=((BaselineView)auxPane.getUI().getRootView(auxPane).getView(0));
    int auxAscent=(int)auxbview.getBaselineOffset()+tfm.getAscent();
    titleLabel.setLocation(
        0, totalHeight/2-titleLabel.getPreferredSize().height/2);
    // The main pane starts after the title and the wider limit pane, so both limits fit in the
    // gap; for example, title width 30 and limits 20 and 15 wide put it at x 50.
    mainPane.setLocation(titleLabel.getPreferredSize().width+
        Math.max(topPane.getPreferredSize().width, bottomPane.getPreferredSize().width),
        totalHeight/2-mainAscent);
    // The second label follows the main pane, centred on the midline and then raised by half the
    // ascent.
    subLabel.setLocation(mainPane.getLocation().x+mainPane.getPreferredSize().width,
        totalHeight/2-subLabel.getPreferredSize().height/2-tfm.getAscent()/2);
    auxPane.setLocation(subLabel.getLocation().x+subLabel.getPreferredSize().width,
        totalHeight/2-auxAscent);
    // Both limits sit right of the title: the upper one flush with the top edge, the lower one
    // flush with the bottom edge.
    topPane.setLocation(titleLabel.getPreferredSize().width, 0);
    bottomPane.setLocation(titleLabel.getPreferredSize().width, totalHeight-abvs);
  }

  /**
   * Alternative placement in which totalHeight is the largest of the deeper baseline, the two
   * stacked limit heights and the title height, and the main and auxiliary baselines sit at
   * totalHeight rather than at mid-height. For example, ascents 14 and 16, limits 10 and 10 and
   * title 50 give totalHeight 50 and a main pane at y 36.
   */
  void layoutCentered()
  {
      int type = mode;
    titleLabel.setSize(titleLabel.getPreferredSize());
    subLabel.setSize(subLabel.getPreferredSize());
    mainPane.setSize(mainPane.getPreferredSize());
    auxPane.setSize(auxPane.getPreferredSize());
    topPane.setSize(topPane.getPreferredSize());
    bottomPane.setSize(bottomPane.getPreferredSize());
    
    FontMetrics tfm=Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
    BaselineView mainbview=((BaselineView)mainPane.getUI().getRootView(mainPane).getView(0));
    int mainAscent=(int)mainbview.getBaselineOffset()+tfm.getAscent();
    BaselineView auxbview=((BaselineView)auxPane.getUI().getRootView(auxPane).getView(0));
    int auxAscent=(int)auxbview.getBaselineOffset()+tfm.getAscent();
    
    int lineAY = Math.max(mainAscent, auxAscent);
    int lineBY = topPane.getPreferredSize().height+bottomPane.getPreferredSize().height;
    int lineCY = titleLabel.getPreferredSize().height;
    
    int totalHeight=Math.max(Math.max(lineAY, lineBY), lineCY);
    mainPane.setLocation(titleLabel.getPreferredSize().width+
        Math.max(topPane.getPreferredSize().width, bottomPane.getPreferredSize().width),
        totalHeight-mainAscent);
    subLabel.setLocation(mainPane.getLocation().x+mainPane.getPreferredSize().width,
        totalHeight-subLabel.getPreferredSize().height/2-tfm.getAscent()/2);
    FontMetrics tfm2=Toolkit.getDefaultToolkit().getFontMetrics(titleLabel.getFont());
    titleLabel.setLocation(
        0, totalHeight-titleLabel.getPreferredSize().height/2-tfm.getAscent()/2);
    auxPane.setLocation(subLabel.getLocation().x+subLabel.getPreferredSize().width,
        totalHeight-auxAscent);
    // In mode 0 the upper pane moves to y 0 only when it is taller than totalHeight, and otherwise
    // lines up with the title's top; other modes always use the title's top.
    if (type == 0)
    {
    if (topPane.getPreferredSize().height>totalHeight)
    {
        topPane.setLocation(titleLabel.getPreferredSize().width, 0);
        if (type != 0)
        {
          EquationTextPane.pendingModeSwitch = !EquationTextPane.pendingModeSwitch;
          topPane.setLocation(titleLabel.getPreferredSize().width, titleLabel.getLocation().y);
        }
    }
    else topPane.setLocation(titleLabel.getPreferredSize().width, titleLabel.getLocation().y);
    }
    else
    topPane.setLocation(titleLabel.getPreferredSize().width, titleLabel.getLocation().y);
    int lineDY = 0;
    lineDY = titleLabel.getLocation().y+titleLabel.getPreferredSize().height-bottomPane.getPreferredSize().height;
    int lineEY = topPane.getLocation().y+topPane.getPreferredSize().height;
    int lineFY = 0;
    // In mode 0 the lower pane takes the lower of two rows, flush with the title's bottom or just
    // under the upper pane, so the limits do not overlap; for example, a title at y 0 and 50 high
    // with a lower pane 10 high gives 40, which beats an upper pane ending at 12.
    if (type == 0)
    {
    if (lineDY>lineEY)
    lineFY = titleLabel.getLocation().y+titleLabel.getPreferredSize().height-bottomPane.getPreferredSize().height;
    else lineFY = topPane.getLocation().y+topPane.getPreferredSize().height;
    }
    else lineFY = lineDY + lineEY;
    bottomPane.setLocation(titleLabel.getPreferredSize().width, lineFY);
  }

  @Override
  public Dimension getPreferredSize()
  {
    // Width sums the wider limit with the main, auxiliary and both label widths; for example,
    // limits 20 and 15, main 40, aux 10 and labels 30 and 8 give 108. Height is the taller of main
    // and auxiliary plus both limit heights.
    int mvs=mainPane.getPreferredSize().width;
    int avs=auxPane.getPreferredSize().width;
    int tlvs=titleLabel.getPreferredSize().width;
    int stlvs=subLabel.getPreferredSize().width;
    int atvs=topPane.getPreferredSize().width;
    int abvs=bottomPane.getPreferredSize().width;
    int h1s=titleLabel.getPreferredSize().height;
    int h3s=subLabel.getPreferredSize().height;
    int avhs=auxPane.getPreferredSize().height;
    int mvhs=mainPane.getPreferredSize().height;
    int atvhs=topPane.getPreferredSize().height;
    int abvhs=bottomPane.getPreferredSize().height;
    int totalHeight=Math.max(avhs, mvhs)+atvhs+abvhs;
    int totalWidth=Math.max(atvs, abvs)+mvs+avs+tlvs+stlvs;
    return new Dimension(totalWidth, totalHeight);
  }

  public void componentShown(ComponentEvent e)
  {
    // The first display needs layout too, because a null layout never places the children by
    // itself.
    this.layoutChildren();
  }

}
