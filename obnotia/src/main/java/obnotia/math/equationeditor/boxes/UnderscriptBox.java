/*
 * A two-pane editor panel in which mainPane sits above auxPane, each centred in its own row; the
 * lower pane's font is set four points smaller after notification. Preferred and maximum sizes
 * stack the two panes' heights, and vertical alignment is taken from the upper pane's baseline.
 * refresh moves focus from the upper pane to the lower one. Each pane has its own highlighter and
 * receives the focus listeners added to the box.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Editor panel with one formula pane stacked above another.
 */
public class UnderscriptBox extends SplitEditorPanel
{
	/**
	 * Class constructor
	 */
	public UnderscriptBox () {		
		setAlignmentY(0.6f);
		
		mainPane = new UnderscriptBasePane(this);
		auxPane = new UnderscriptPane(this);
		
		// ************************** LAYOUT ***********************
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// Builds two rows in a vertical BoxLayout: up holds mainPane and down holds auxPane, each
		// centred by FlowLayout with no gaps.
		JPanel up = new JPanel();
		JPanel down = new JPanel();
		
		up.setOpaque(false);
		down.setOpaque(false);
		
		up.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		down.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		
		add(up,xorTransform(""));
		add(down,xorTransform(""));
		
		up.add(mainPane, xorTransform(""));
		down.add(auxPane, xorTransform(""));
		
		// ************************** INIT ***********************
		
		mainPane.setOpaque(false);
		auxPane.setOpaque(false);
		
		// Separate highlighters with layered highlights off keep each pane's selection drawing
		// apart.
		SuppressibleHighlighter hh1 = new SuppressibleHighlighter();
		hh1.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter hh2 = new SuppressibleHighlighter();
		hh2.setDrawsLayeredHighlights(false);
		mainPane.setHighlighter(hh1);
		auxPane.setHighlighter(hh2);
	}

	/**
	 * Skips super, so the box itself gets no listener. With instanceCount zero, mainPane and
	 * auxPane each get it when non-null; otherwise only mainPane does.
	 */
	public void addFocusListener (FocusListener fl) {
          int flag = SubSuperscriptBox.instanceCount;
          JTextPane temp = mainPane;
          if (flag == 0){
            if (temp != null){ 
              mainPane.addFocusListener(fl);
            }
            temp = auxPane;
          }
          if (flag == 0){
            if (temp == null){
              return;
            }
            temp = auxPane;
          }
          temp.addFocusListener(fl);
	}

	public String getLabel () {
	  // Joins the upper text, then the lower text, between two xorTransform results; both casts
	  // need EquationTextPane.
	  String s = xorTransform("");
          s += ((EquationTextPane)mainPane).extractAllText();
          s += ((EquationTextPane)auxPane).extractAllText();
          s += xorTransform("");
          return(s);
	}

	public Dimension getMaximumSize () {
		// Width is unbounded, and height is the sum of both preferred heights.
		return(new Dimension(Integer.MAX_VALUE, mainPane.getPreferredSize().height + auxPane.getPreferredSize().height));
	}

	/**
	 * Aligns on the baseline of the upper pane relative to the combined height.
	 */
	public float getAlignmentY () {
          int upper = mainPane.getPreferredSize().height;
          int lower = auxPane.getPreferredSize().height;


          // The baseline offset from the first root child's BaselineView, plus the ascent of
          // mainPane's font, is divided by the two panes' combined height; the cast needs that
          // view to be a BaselineView.
          FontMetrics metric = Toolkit.getDefaultToolkit().getFontMetrics(mainPane.getFont());
          return ((((BaselineView) mainPane.getUI().getRootView(mainPane).getView(0)).getBaselineOffset() + metric.getAscent())
                              / (upper + lower));
	}
	
	public Dimension getPreferredSize () {
		// Width is the wider pane and height is both heights added, with no insets. For example,
		// 40 by 20 above 25 by 14 gives 40 by 34.
		return(new Dimension(((mainPane.getPreferredSize().width > auxPane.getPreferredSize().width) ? mainPane.getPreferredSize().width : auxPane.getPreferredSize().width) ,mainPane.getPreferredSize().height + auxPane.getPreferredSize().height));
	}
	
	/**
	 * Gives the lower pane a font four points smaller than the upper pane.
	 */
	public void afterNotify () {
          Font original = mainPane.getFont();
          // A 14-point base gives a 10-point lower pane. The paragraph attributes apply that size
          // over the whole document, 0 to getLength(), merged with the existing attributes. A null
          // document is skipped, and any type other than DefaultStyledDocument fails the cast.
          float delta = original.getSize() - 4;
          Font adjusted = original.deriveFont(delta);
          auxPane.setFont(adjusted);

          DefaultStyledDocument sDoc = (DefaultStyledDocument)auxPane.getDocument();
          if (sDoc != null){
            SimpleAttributeSet sAttrs = new SimpleAttributeSet();
            StyleConstants.setFontSize(sAttrs, adjusted.getSize());
            sDoc.setParagraphAttributes(0, sDoc.getLength(), sAttrs.copyAttributes(), false); 
          }
	}
	
	
        /**
         * Moves focus from the upper pane to the lower pane with the caret at its
         * start; for any other pane the caret is placed locally.
         */
        public void refresh (JTextPane comp) {
          // With instanceCount non-zero, comp itself takes focus and placeCaret runs afterwards.
          int flag = SubSuperscriptBox.instanceCount;
          if (flag == 0){
            if (comp == mainPane){
              ((EquationTextPane)auxPane).setCaretPosition(0);
              ((EquationTextPane)auxPane).getCaret().setVisible(true);
              comp = auxPane;
            }
            else{
              placeCaret();
              return;
            }
          }
          ((EquationTextPane)comp).grabFocus();
          if (flag == 0){
            return;
          }
          placeCaret();
        }

        /**
         * XOR-masks each character with a rotating five-value key.
         */
        private static String xorTransform (String s) {
          char[] chars = s.toCharArray();
          int i = 0;
          while (i < chars.length) {
            int mask;
            // The mask index is i % 5, so index 5 restarts at 109. XOR with the same masks twice
            // restores the input.
            switch (i % 5) {
              case 0:
                mask = 109;
                break;
              case 1:
                mask = 29;
                break;
              case 2:
                mask = 120;
                break;
              case 3:
                mask = 75;
                break;
              default:
                mask = 65;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
          }
          return new String(chars);
        }
}
