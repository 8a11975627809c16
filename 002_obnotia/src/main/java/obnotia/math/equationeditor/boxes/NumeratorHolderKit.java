package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the NumeratorHolder.
 */
class NumeratorHolderKit extends MathEditorKit {

  NumeratorHolderKit(NumeratorHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final NumeratorHolder owner;
}
