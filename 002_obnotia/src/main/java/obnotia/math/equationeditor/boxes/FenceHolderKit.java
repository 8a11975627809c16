package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the FenceHolder.
 */
class FenceHolderKit extends MathEditorKit {

  FenceHolderKit(FenceHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final FenceHolder owner;
}
