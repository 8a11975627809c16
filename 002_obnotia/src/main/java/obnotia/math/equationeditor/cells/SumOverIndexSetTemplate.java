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
	public JTextPane numerator;
	public JTextPane denominator;
	
	public SumOverIndexSetTemplate()
	{
		super();
		auxPane=new DecorState(this);
		mainPane=new MainPaneState(this);
		numerator=new EdgeState(this);
		denominator=new StrokeState(this);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		JPanel vertPanel = new JPanel();
		vertPanel.setOpaque(false);
		JPanel horPanel = new JPanel();
		horPanel.setOpaque(false);
		JPanel divPanel = new JPanel();
		divPanel.setOpaque(false);
		divPanel.setLayout(new BoxLayout(divPanel, BoxLayout.Y_AXIS));
		vertPanel.setLayout(new FlowLayout(1,0,0));
		horPanel.setLayout(new FlowLayout(1,0,0));
		heading = new JLabel("", 0);
		heading.setFont(auxPane.getFont().deriveFont((float)(auxPane.getFont().getSize()+15)));

		divPanel.add(numerator,decodeString(""));

		divPanel.add(denominator,decodeString(""));

		horPanel.add(heading,decodeString(""));

		horPanel.add(divPanel,decodeString(""));
		horPanel.add(auxPane,decodeString(""));
		this.add(horPanel,decodeString(""));
		
		auxPane.setOpaque(false);
		mainPane.setOpaque(false);
		SuppressibleHighlighter hl = new SuppressibleHighlighter();
		hl.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter hl2 = new SuppressibleHighlighter();
		hl2.setDrawsLayeredHighlights(false);
		auxPane.setHighlighter(hl);
		mainPane.setHighlighter(hl2);
		numerator.setOpaque(false);
		denominator.setOpaque(false);
		SuppressibleHighlighter hlh1 = new SuppressibleHighlighter();
		hlh1.setDrawsLayeredHighlights(false);
		SuppressibleHighlighter hlh2 = new SuppressibleHighlighter();
		hlh2.setDrawsLayeredHighlights(false);
		numerator.setHighlighter(hlh1);
		denominator.setHighlighter(hlh2);
		numerator.setEditable(false);
		numerator.setEnabled(false);
		numerator.setBorder(null);
	}

	public void addFocusListener(FocusListener l)
	{
		int h=DefiniteIntegralTemplate.mode;
		JTextPane p=auxPane;
		if (h==0)
		{
			if (p!=null) auxPane.addFocusListener(l);
			p=denominator;
		}
		if (h==0)
		{
			if (p==null) return;
			p=denominator;
		}	
		p.addFocusListener(l);
	}
	
	/****
	 *
	 * Builds the text representation of this component from the contents
	 * of the denominator and of auxPane.
	 *
	 */
	public String getLabel()
	{
		String result=decodeString("");
		result+=decodeString("");
		result+=((EquationTextPane)denominator).extractAllText();
		result+=decodeString("");
		result+=((EquationTextPane)auxPane).extractAllText();
		result+=decodeString("");
		return result;
	}

	public boolean isEnabledFor(EquationEditor owner)
	{	
		return true;
	}

	public void activate(EquationEditor owner)
	{
	}


	public void insertText(EquationEditor owner, String key)
	{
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
		int ynumer = numerator.getPreferredSize().height;
		int ydenom = denominator.getPreferredSize().height;
		
		double p=0;

        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(auxPane.getFont());
        return (SwingUtilities.convertPoint(auxPane, 0, 0, this).y
                + ((BaselineView)auxPane.getUI().getRootView(auxPane).getView(0)).getBaselineOffset()
                + metrics.getAscent())/getPreferredSize().height;
	}

	/***
	 *
	 * The numerator and denominator use a font 4 points smaller than the
	 * font of auxPane.
	 *
	 ***/
	public void afterNotify()
	{
		Font newfont = auxPane.getFont();
		newfont = newfont.deriveFont((float)(newfont.getSize()-4));
		numerator.setFont(newfont);
		denominator.setFont(newfont);
	}
	private static String decodeString (String text) {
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
