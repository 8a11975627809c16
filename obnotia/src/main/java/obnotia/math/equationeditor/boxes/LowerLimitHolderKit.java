/*
 * MathEditorKit that passes its mode straight to the superclass and keeps a reference to its
 * LowerLimitHolder.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the LowerLimitHolder.
 */
class LowerLimitHolderKit extends MathEditorKit {

  LowerLimitHolderKit(LowerLimitHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final LowerLimitHolder owner;
}
