/*
 * Editor kit that keeps its RootKitPane in a final field; the mode goes to MathEditorKit.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the RootKitPane.
 */
class YSlot extends MathEditorKit {

  YSlot(RootKitPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final RootKitPane owner;
}
