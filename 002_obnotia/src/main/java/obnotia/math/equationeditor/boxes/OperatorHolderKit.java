package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the OperatorHolder.
 */
class OperatorHolderKit extends MathEditorKit {

  OperatorHolderKit(OperatorHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final OperatorHolder owner;
}
