/*
 * MathEditorKit that passes its mode straight to the superclass and keeps a reference to its
 * AccentHolder.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the AccentHolder.
 */
class AccentHolderKit extends MathEditorKit {

  AccentHolderKit(AccentHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final AccentHolder owner;
}
