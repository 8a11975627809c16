/*
 * MathEditorKit subclass that passes the mode to its parent and keeps the FractionKitPane it
 * serves.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

class RadicandKit extends MathEditorKit {

  RadicandKit(FractionKitPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final FractionKitPane owner;
}
