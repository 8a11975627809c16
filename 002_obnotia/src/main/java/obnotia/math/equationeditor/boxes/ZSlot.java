package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the TableKitPane.
 */
class ZSlot extends MathEditorKit {

  ZSlot(TableKitPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final TableKitPane owner;
}
