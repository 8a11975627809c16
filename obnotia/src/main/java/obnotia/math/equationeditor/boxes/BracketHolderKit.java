/*
 * MathEditorKit that passes its mode straight to the superclass and keeps a reference to its
 * BracketHolder.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the BracketHolder.
 */
class BracketHolderKit extends MathEditorKit {

  BracketHolderKit(BracketHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final BracketHolder owner;
}
