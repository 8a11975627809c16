/*
 * Read-only formula pane that shows the looked-up text for a source string and hands back the
 * source through getSource. Its preferred width comes from measuring the shown text in a bold font
 * built from its kit's input attributes. The static flipped flag and
 * EquationTextPane.pendingModeSwitch toggle each other across all instances.
 */
package obnotia.math.equationeditor.preview;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.text.EditorKit;
import javax.swing.text.StyleConstants;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.Messages;
import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.formula.BaseFormulaPane;

public class PreviewField extends BaseFormulaPane {
  public PreviewField(String s) {
    source = s;
    renderedText = Messages.lookup(s);
    setText(renderedText);
    setEditable(false);
    setMargin(new Insets(0,0,0,0));
    // Because flipped is static, each field built while the switch is set inverts it for every
    // field.
    if(EquationTextPane.pendingModeSwitch)
      flipped = !flipped;
  }

  public String getSource() {
    return source;
  }

  public Dimension getPreferredSize() {
    // Width is the pixel width of the current text in bold at the input attributes' family and
    // size, and height is fixed at 30.
    final int fSize = StyleConstants.getFontSize(
	((MathEditorKit)(getEditorKit())).getInputAttributes());
    final String fName = StyleConstants.getFontFamily(
	((MathEditorKit)(getEditorKit())).getInputAttributes());
    Font f = new Font(fName, Font.BOLD, fSize);
    Toolkit toolKit = Toolkit.getDefaultToolkit();
    FontMetrics fm = toolKit.getFontMetrics(f);
    Dimension size = new Dimension(fm.stringWidth(getText()), 30);
    // While flipped is set, every size query inverts the shared switch, so repeated layout passes
    // alternate its value.
    if(flipped)
      EquationTextPane.pendingModeSwitch = !EquationTextPane.pendingModeSwitch;
    return size;
  }

  public EditorKit createDefaultEditorKit() {
    return new PreviewEditorKit(this, 0);
  }

  String renderedText;
  String source;
  public static boolean flipped = false;
}
