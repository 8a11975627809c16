/*
 * Editor kit for preview fields that keeps the inherited font size but forces centered text with
 * no indents or space above.
 */
package obnotia.math.equationeditor.preview;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;

import obnotia.math.equationeditor.MathEditorKit;

class PreviewEditorKit extends MathEditorKit {
  PreviewEditorKit(PreviewField owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  public MutableAttributeSet getInputAttributes() {

    // The set returned by the parent is changed in place and handed back, so these settings stay
    // on the kit's own input attributes.
    MutableAttributeSet a = super.getInputAttributes();
    StyleConstants.setFontSize(a,StyleConstants.getFontSize(a));
    StyleConstants.setLeftIndent(a, 0);
    StyleConstants.setRightIndent(a, 0);
    StyleConstants.setSpaceAbove(a, 0);
    StyleConstants.setAlignment(a, StyleConstants.ALIGN_CENTER);
    return a;
  }

  private final PreviewField owner;
}
