package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the BaseHolder.
 */
class BaseHolderKit extends MathEditorKit {

  BaseHolderKit(BaseHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final BaseHolder owner;
}
