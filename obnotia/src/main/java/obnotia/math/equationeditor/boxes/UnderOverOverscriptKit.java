/*
 * Editor kit bound to one UnderOverOverscriptPane; that pane creates it in mode 0, and the kit
 * keeps the pane in a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UnderOverOverscriptPane.
 */
class UnderOverOverscriptKit extends MathEditorKit {

  UnderOverOverscriptKit(UnderOverOverscriptPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UnderOverOverscriptPane owner;
}
