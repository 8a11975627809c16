/*
 * MathEditorKit subclass that hands the mode to its parent and keeps a reference to the
 * DenominatorPane it serves.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

class DenominatorKit extends MathEditorKit {

  DenominatorKit(DenominatorPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final DenominatorPane owner;
}
