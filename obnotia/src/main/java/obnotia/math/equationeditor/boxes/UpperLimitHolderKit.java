/*
 * Editor kit for one UpperLimitHolder; it passes the mode to MathEditorKit and keeps the holder in
 * a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UpperLimitHolder.
 */
class UpperLimitHolderKit extends MathEditorKit {

  UpperLimitHolderKit(UpperLimitHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UpperLimitHolder owner;
}
