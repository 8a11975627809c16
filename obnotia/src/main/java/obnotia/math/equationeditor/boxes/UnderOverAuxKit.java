/*
 * Editor kit bound to one UnderOverAuxPane, which creates it in mode 0; the kit keeps the pane in
 * a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UnderOverAuxPane.
 */
class UnderOverAuxKit extends MathEditorKit {

  UnderOverAuxKit(UnderOverAuxPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UnderOverAuxPane owner;
}
