/*
 * Lays out a two-pane template by hand. The panel has no layout manager, so it listens to its own
 * resize and show events, and layoutChildren then places the main pane on the right, the auxiliary
 * pane below the main pane's baseline, and the two labels above and beside that pane. paint draws
 * a horizontal line over the painted children. addFocusListener and insertText branch on the
 * static DefiniteIntegralTemplate.mode shared with the other templates, and getLabel joins
 * scrambled literals with the text of both panes.
 */
package obnotia.math.equationeditor.cells;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.View;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaselineView;
import obnotia.math.equationeditor.boxes.EditorCommand;

public class PartialDerivativeTemplate
    extends SplitEditorPanel
    implements EditorCommand, ComponentListener
{

    public PartialDerivativeTemplate()
    {
        // With a null layout nothing positions the children automatically: layoutChildren sets
        // every bound, and it runs only on the resize and show events registered below.
        setLayout(null);
    	mainPane = new DerivativeFunctionPane(this);
    	auxPane = new DerivativeVariablePane(this);

        leftLabel = new JLabel(unscramble(""), SwingConstants.CENTER);
        rightLabel = new JLabel(unscramble(""), SwingConstants.CENTER);
        rightLabel.setFont(mainPane.getFont().deriveFont(Font.BOLD));
        leftLabel.setFont(mainPane.getFont().deriveFont(Font.BOLD));
        this.addComponentListener(this);

        mainPane.setOpaque(false);
        auxPane.setOpaque(false);

        SuppressibleHighlighter topHighlighter = new SuppressibleHighlighter();
        topHighlighter.setDrawsLayeredHighlights(false);

        SuppressibleHighlighter bottomHighlighter = new SuppressibleHighlighter();
        bottomHighlighter.setDrawsLayeredHighlights(false);

        mainPane.setHighlighter(topHighlighter);
        auxPane.setHighlighter(bottomHighlighter);
        
        add(mainPane);
        add(auxPane);
        add(rightLabel);
        add(leftLabel);
        

    }

    /**
     * Listeners go to the child panes and never to this panel. In mode 0 they go to mainPane and
     * auxPane, each if non-null; in any other mode they go to mainPane only.
     */
    public void addFocusListener(FocusListener l)
    {
    	int mode = DefiniteIntegralTemplate.mode;
    	JTextPane focusC = mainPane;
        if (mode == 0)
        {
            if (focusC != null)
                mainPane.addFocusListener(l);
            focusC = auxPane;
            if (focusC == null)
                return;
        }
        focusC.addFocusListener(l);
    }

    
    
    public void paint(Graphics g) {
    	// The label fonts are reset to a bold copy of the main font on every paint, so they follow
    	// any later change to mainPane's font. The children are painted before the line so the
    	// line lies on top of them.
    	rightLabel.setFont(mainPane.getFont().deriveFont(Font.BOLD));
    	leftLabel.setFont(mainPane.getFont().deriveFont(Font.BOLD));
    	
    	super.paint(g);
    	g.setColor(Color.black);
    	Stroke oldStroke = ((Graphics2D) g).getStroke();
    	// The line is 1.5 wide in mode 0, or 1 wide there when the scroll level exceeds 2. Outside
    	// mode 0 the stroke is never set, so g's current stroke is used.
    	BasicStroke stroke = new BasicStroke(1.5F);
    	if(DefiniteIntegralTemplate.mode == 0){
	    	if (this.getScrollLevel() > 2)
	    	{
	    		stroke = new BasicStroke(1f);
	    	}
			((Graphics2D) g).setStroke(stroke);
    	}			
    	
    	Point contentPoint = SwingUtilities.convertPoint(mainPane, 0, 0, this);
    	
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
        BaselineView rootView = (BaselineView) mainPane.getUI().getRootView(mainPane).getView(0);

        float baseLine = contentPoint.y+rootView.getBaseline();
        
    	int fontHeight = fm.getAscent();
    	
    	// The line sits 3 pixels above the main pane's baseline plus ascent: mainPane at y 0 with
    	// baseline 12 and ascent 14 puts it at y 23. It runs from x 3 to the auxiliary pane width
    	// plus the left label width minus 3, so widths 30 and 10 give 3 to 37.
    	float h = baseLine+fontHeight-3f;

    	// fraction bar under the numerator
    	g.drawLine(3, (int)h, this.auxPane.getPreferredSize().width+this.leftLabel.getPreferredSize().width-3, (int)h);
    	
    	((Graphics2D) g).setStroke(oldStroke);
    		
    }

    /**
     * Both casts require EquationTextPane panes, and auxPane's text comes before mainPane's.
     */
    public String getLabel()
    {
        return unscramble("")+
            unscramble("")+
            ((EquationTextPane)auxPane).extractAllText()+
            unscramble("")+
            ((EquationTextPane)mainPane).extractAllText()+
            unscramble("");
    }

    public boolean isEnabledFor(EquationEditor ed)
    {
        return true;
    }

    public void activate(EquationEditor ed)
    {
    }

    /**
     * Trace: in mode 0 the first literal makes mainPane active, the second makes auxPane active,
     * the third is consumed with no effect, and the fourth hands focus to the enclosing editor. In
     * any other mode only the first literal is compared, and a match hands focus to the enclosing
     * editor. Other text has no effect.
     */
    public void insertText(EquationEditor ed, String text)
    {
        int mode = DefiniteIntegralTemplate.mode;
        boolean matched = text.equals(unscramble(""));
        if(mode == 0)
        {
            if(matched)
            {
                EquationEditor.activeComponent=mainPane;
                return;
            }
            matched = text.equals(unscramble(""));
        }
        if(mode == 0)
        {
            if(matched)
            {
                EquationEditor.activeComponent=auxPane;
                return;
            }
            matched = text.equals(unscramble(""));
        }
        if(mode == 0)
        {
            if(matched)
                return;
            matched = text.equals(unscramble(""));
        }
        if(matched)
            ed.focusEnclosingEditor(this);
    }


    public float getAlignmentY() {
    	
    	int h = mainPane.getPreferredSize().height;

    	FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
    	Point contentPoint = SwingUtilities.convertPoint(mainPane, 0, 0, this);
    	BaselineView rootView = (BaselineView) mainPane.getUI().getRootView(mainPane).getView(0);

    	// This is the same baseline-plus-ascent offset at which layoutChildren places the
    	// auxiliary pane, divided by the preferred height; baseline 12 and ascent 14 at y 0 give a
    	// numerator of 26.
    	float a = (contentPoint.y+rootView.getBaseline()+fm.getAscent())/this.getPreferredSize().height;
    	return a;
    }

    JLabel leftLabel;
    JLabel rightLabel;
    JPanel wrapper;

	public void componentHidden(ComponentEvent e) 
	{
	}
	public void componentMoved(ComponentEvent e) 
	{
	}
	/**
	 * Resizing and showing both run layoutChildren again, because under the null layout the
	 * children would otherwise keep their old bounds.
	 */
	public void componentResized(ComponentEvent e) 
	{
		layoutChildren();
	}
	void layoutChildren() {
   		// The labels are sized to their preferred size first so that rightLabel.getHeight(), used
   		// below, is current.
   		rightLabel.setSize(rightLabel.getPreferredSize());
		leftLabel.setSize(leftLabel.getPreferredSize());
		Point contentPoint = null;
        
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
    	// mainPane is always placed at y 0 below, so after the first layout this converted y is 0
    	// and baseLine reduces to its root view baseline plus ascent.
    	contentPoint = SwingUtilities.convertPoint(mainPane, 0, 0, this);
    	BaselineView rootView = (BaselineView) mainPane.getUI().getRootView(mainPane).getView(0);

    	float baseLine = contentPoint.y+rootView.getBaseline()+fm.getAscent();
    	
    	int x = leftLabel.getPreferredSize().width+auxPane.getPreferredSize().width;
    	// mainPane starts to the right of the left label and the auxiliary pane: widths 10 and 30
    	// put it at x 40.
    	mainPane.setBounds(x, 0, mainPane.getPreferredSize().width,mainPane.getPreferredSize().height);
    	// rightLabel's bottom edge rests on baseLine, and its x is half the auxiliary pane width.
    	rightLabel.setLocation(auxPane.getPreferredSize().width/2, (int) (baseLine-rightLabel.getHeight()));
    	
    	// auxPane's top edge is baseLine, so it hangs below the main pane's text line, just right
    	// of the left label.
    	auxPane.setBounds(leftLabel.getPreferredSize().width, (int) baseLine, auxPane.getPreferredSize().width,auxPane.getPreferredSize().height);
    	
    	// auxPane's bounds were just set, so this conversion reads its new position.
    	Point auxPaneLocation = SwingUtilities.convertPoint(auxPane, 0, 0, this);
    	BaselineView auxPaneRootView = (BaselineView) auxPane.getUI().getRootView(auxPane).getView(0);
    	float auxPaneBaseLine = auxPaneLocation.y+auxPaneRootView.getBaseline()+fm.getAscent();
    	
    	// leftLabel is centred on the auxiliary pane's vertical middle: aux y 26 with a 20-pixel
    	// span gives 36, so a 16-pixel label goes to y 28.
    	float auxPaneMiddle = auxPaneLocation.y+auxPane.getUI().getRootView(auxPane).getPreferredSpan(View.Y_AXIS)/2.0f;
    	leftLabel.setLocation(0, (int) (auxPaneMiddle-(leftLabel.getPreferredSize().height/2)));    	
	}
	public void componentShown(ComponentEvent e) 
	{
		layoutChildren();
	}
	
    /**
     * The width adds all four children side by side. The height is the larger of the left label
     * stacked on the auxiliary pane and the main pane. Main 40 by 20, aux 30 by 18, and labels 10
     * by 16 and 12 by 16 give 92 by 34.
     */
    public Dimension getPreferredSize()
    {
        int mainWidth = mainPane.getPreferredSize().width;
        int auxWidth = auxPane.getPreferredSize().width;
        int leftWidth = leftLabel.getPreferredSize().width;
        int rightWidth = rightLabel.getPreferredSize().width;

        int leftHeight = leftLabel.getPreferredSize().height;
        int rightHeight = rightLabel.getPreferredSize().height;

        int auxHeight = auxPane.getPreferredSize().height;
        int mainHeight = mainPane.getPreferredSize().height;

        int w = leftWidth + mainWidth + auxWidth + rightWidth;
        int h = Math.max(leftHeight + auxHeight, mainHeight);
        return new Dimension(w, h);
    }
	
	// Decodes an XOR-scrambled string literal.
	private static String unscramble(String s) {
		char[] chars = s.toCharArray();
		int len = chars.length;
		boolean valid = len > 0;
		if (valid)
		{
			for (int i = 0; i < len; i++) {
				// Uses the same five-character cycling XOR as unscramble in LimitTemplate but with
				// its own key; an empty input returns empty.
				chars[i] =(char)(chars[i] ^ (char)("&;Zx>".charAt(i % 5)));
			}
		}
		return new String(chars);
	}
	

}
