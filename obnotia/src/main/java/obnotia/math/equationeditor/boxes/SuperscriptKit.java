/*
 * MathEditorKit subclass that passes the mode to its parent and keeps the MathKitPane it serves.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

class SuperscriptKit extends MathEditorKit {

  SuperscriptKit(MathKitPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final MathKitPane owner;
}
