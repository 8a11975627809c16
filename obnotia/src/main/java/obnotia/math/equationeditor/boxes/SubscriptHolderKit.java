/*
 * Editor kit for one SubscriptHolder; it passes the mode to MathEditorKit and keeps the holder in
 * a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the SubscriptHolder.
 */
class SubscriptHolderKit extends MathEditorKit {

  SubscriptHolderKit(SubscriptHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final SubscriptHolder owner;
}
