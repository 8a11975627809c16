/*
 * Pairs a SmallScriptState with a frame ID for MathEditorKit and makes typed input smaller.
 */
package obnotia.math.equationeditor.cells;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;

import obnotia.math.equationeditor.MathEditorKit;

class SmallScriptCell extends MathEditorKit
{
  private final SmallScriptState smallScript;

  SmallScriptCell(SmallScriptState smallScript, int frameID)
  {
    super(frameID);
    this.smallScript=smallScript;
  }

  public MutableAttributeSet getInputAttributes()
  {
      MutableAttributeSet mat = super.getInputAttributes();
      // Lowers the font size in the superclass's set by 3 in place and returns that same set, so
      // 12 becomes 9.
      StyleConstants.setFontSize(mat, StyleConstants.getFontSize(mat)-3);
      return mat;
  }
}
