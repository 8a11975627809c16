package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the DenominatorHolder.
 */
class DenominatorHolderKit extends MathEditorKit {

  DenominatorHolderKit(DenominatorHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final DenominatorHolder owner;
}
