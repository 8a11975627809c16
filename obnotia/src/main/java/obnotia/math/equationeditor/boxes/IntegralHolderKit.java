/*
 * MathEditorKit that passes its mode straight to the superclass and keeps a reference to its
 * IntegralHolder.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the IntegralHolder.
 */
class IntegralHolderKit extends MathEditorKit {

  IntegralHolderKit(IntegralHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final IntegralHolder owner;
}
