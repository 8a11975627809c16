/*
 * MathEditorKit subclass that passes the mode to its parent and keeps the NumeratorPane it serves.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

class NumeratorKit extends MathEditorKit {

  NumeratorKit(NumeratorPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final NumeratorPane owner;
}
