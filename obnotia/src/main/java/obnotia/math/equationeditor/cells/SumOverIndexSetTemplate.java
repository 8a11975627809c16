/*
 * Builds a horizontal panel from three parts: a large heading label, a two-row stack with a fixed
 * upper pane over an index-set pane, and an operand pane. It turns the index-set and operand text
 * into one label string. The constructor creates all four panes before the layout and highlighter
 * steps read them. Focus listeners and key handling branch on the shared static
 * DefiniteIntegralTemplate.mode. Alignment and font sizing take auxPane's font as the reference
 * for the rest.
 */
package obnotia.math.equationeditor.cells;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.FocusListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.SuppressibleHighlighter;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;
import obnotia.math.equationeditor.formula.BaselineView;
import obnotia.math.equationeditor.boxes.EditorCommand;

public class SumOverIndexSetTemplate extends SplitEditorPanel implements EditorCommand
{
	JLabel heading;
	JLabel caption;
	public JTextPane disabledPane;
	public JTextPane indexSetPane;
	
	public SumOverIndexSetTemplate()
	{
		super();
		// auxPane and mainPane are inherited from SplitEditorPanel. All four panes must exist
		// before the font, layout and highlighter code below uses them.
		auxPane=new IndexedSumOperandPane(this);
		mainPane=new MainPaneState(this);
		disabledPane=new IndexedSumBlankPane(this);
		indexSetPane=new IndexedSumIndexSetPane(this);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		JPanel vertPanel = new JPanel();
		vertPanel.setOpaque(false);
		JPanel horPanel = new JPanel();
		horPanel.setOpaque(false);
		JPanel divPanel = new JPanel();
		divPanel.setOpaque(false);
		divPanel.setLayout(new BoxLayout(divPanel, BoxLayout.Y_AXIS));
		vertPanel.setLayout(new FlowLayout(1,0,0));
		// FlowLayout(1,0,0) is FlowLayout.CENTER with no horizontal or vertical gap, so the pieces
		// sit flush.
		horPanel.setLayout(new FlowLayout(1,0,0));
		// Alignment 0 is SwingConstants.CENTER.
		heading = new JLabel("", 0);
		// The heading font is auxPane's size plus 15, so a size of 12 becomes 27.
		heading.setFont(auxPane.getFont().deriveFont((float)(auxPane.getFont().getSize()+15)));

		// The vertical BoxLayout stacks disabledPane above indexSetPane.
		divPanel.add(disabledPane,decodeString(""));

		divPanel.add(indexSetPane,decodeString(""));

		horPanel.add(heading,decodeString(""));

		horPanel.add(divPanel,decodeString(""));
		// From left to right the row reads heading, then the two-pane stack, then auxPane.
		horPanel.add(auxPane,decodeString(""));
		this.add(horPanel,decodeString(""));
		
		auxPane.setOpaque(false);
		mainPane.setOpaque(false);
		// Each pane gets its own highlighter instance because a Swing highlighter is installed on
		// a single text component.
		SuppressibleHighlighter hl = new SuppressibleHighlighter();
		hl.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter hl2 = new SuppressibleHighlighter();
		hl2.setDrawsLayeredHighlights(false);
		auxPane.setHighlighter(hl);
		mainPane.setHighlighter(hl2);
		disabledPane.setOpaque(false);
		indexSetPane.setOpaque(false);
		SuppressibleHighlighter hlh1 = new SuppressibleHighlighter();
		hlh1.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter hlh2 = new SuppressibleHighlighter();
		hlh2.setDrawsLayeredHighlights(false);
		disabledPane.setHighlighter(hlh1);
		indexSetPane.setHighlighter(hlh2);
		// disabledPane accepts neither edits nor input and has no border, so it only fills the
		// upper row.
		disabledPane.setEditable(false);
		disabledPane.setEnabled(false);
		disabledPane.setBorder(null);
	}

	public void addFocusListener(FocusListener l)
	{
		// In mode 0 the listener goes to auxPane (when non-null) and to indexSetPane. In any other
		// mode p keeps its first value, so only auxPane gets it. This override does not add the
		// listener to the panel itself.
		int h=DefiniteIntegralTemplate.mode;
		JTextPane p=auxPane;
		if (h==0)
		{
			if (p!=null) auxPane.addFocusListener(l);
			p=indexSetPane;
		}
		if (h==0)
		{
			if (p==null) return;
			p=indexSetPane;
		}	
		p.addFocusListener(l);
	}
	
	/****
	 *
	 * Builds the text representation of this component from the contents
	 * of indexSetPane and of auxPane.
	 *
	 */
	public String getLabel()
	{
		String result=decodeString("");
		result+=decodeString("");
		// Both casts require EquationTextPane instances. The index-set text comes before the
		// operand text, with decoded pieces around each.
		result+=((EquationTextPane)indexSetPane).extractAllText();
		result+=decodeString("");
		result+=((EquationTextPane)auxPane).extractAllText();
		result+=decodeString("");
		return result;
	}

	public boolean isEnabledFor(EquationEditor owner)
	{	
		// Accepts any editor without looking at it.
		return true;
	}

	public void activate(EquationEditor owner)
	{
	}


	public void insertText(EquationEditor owner, String key)
	{
		// In a nonzero mode, a key equal to the decoded piece first makes auxPane active, and then
		// every key moves focus to the enclosing editor. In mode 0 that key sets auxPane active
		// and stops. Any other key moves focus only while auxPane is already the active component.
		int h=DefiniteIntegralTemplate.mode;
		if (key.equals(decodeString("")))
		{
			EquationEditor.activeComponent=auxPane;
			if (h==0) return;
		}
		if (h==0)
		{
			if (EquationEditor.activeComponent!=auxPane) return;
		}
		owner.focusEnclosingEditor(this);
	}

	/*******
	 *
	 * The alignment point is the baseline of the first view in auxPane,
	 * relative to the preferred height of this component.
	 *
	 *******/
	public float getAlignmentY()
	{
		int yheading = heading.getPreferredSize().height;
		int yauxPane = auxPane.getPreferredSize().height;
		int ynumer = disabledPane.getPreferredSize().height;
		int ydenom = indexSetPane.getPreferredSize().height;
		

        // The result is auxPane's y offset within this panel, plus the baseline offset of
        // auxPane's first root child view, plus the font ascent, all divided by this panel's
        // preferred height. That child view must be a BaselineView or the cast fails.
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(auxPane.getFont());
        return (SwingUtilities.convertPoint(auxPane, 0, 0, this).y
                + ((BaselineView)auxPane.getUI().getRootView(auxPane).getView(0)).getBaselineOffset()
                + metrics.getAscent())/getPreferredSize().height;
	}

	/***
	 *
	 * disabledPane and indexSetPane use a font 4 points smaller than the
	 * font of auxPane.
	 *
	 ***/
	public void afterNotify()
	{
		Font newfont = auxPane.getFont();
		// The size is read from auxPane at call time, so 14 gives 10 for both smaller panes.
		newfont = newfont.deriveFont((float)(newfont.getSize()-4));
		disabledPane.setFont(newfont);
		indexSetPane.setFont(newfont);
	}
	private static String decodeString (String text) {
		// Returns a copy of text in which each character is XORed with the key entry chosen by its
		// index modulo 5. The loop runs once per character.
		char ignoreArray[] = text.toCharArray();
		int ignoreVar = ignoreArray.length;
		boolean ignoreState = ignoreVar > 1;
		for (int i = 0; ignoreState ? i < ignoreVar: ignoreVar > 0; ) {
			ignoreArray[i] = (char) (ignoreArray[i] ^ new int[]{68,113,8,39,12}[i%5]);
			i++;
			if (ignoreVar != 0) {
				ignoreState = true;
			}
			else {
				ignoreArray = ignoreArray;
				ignoreState = i < ignoreVar;
				i = ignoreVar;
			}
		}
		return new String(ignoreArray);
	}

}
