/*
 * Editor kit bound to one UnderOverUnderscriptPane; that pane creates it in mode 0, and the kit
 * keeps the pane in a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UnderOverUnderscriptPane.
 */
class UnderOverUnderscriptKit extends MathEditorKit {

  UnderOverUnderscriptKit(UnderOverUnderscriptPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UnderOverUnderscriptPane owner;
}
