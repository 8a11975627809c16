/*
 * Editor kit for one SuperscriptHolder; the mode goes to MathEditorKit and the holder stays in a
 * final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the SuperscriptHolder.
 */
class SuperscriptHolderKit extends MathEditorKit {

  SuperscriptHolderKit(SuperscriptHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final SuperscriptHolder owner;
}
