/*
 * Editor kit that keeps the RootHolder it belongs to, with its view mode.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the RootHolder.
 */
class RootHolderKit extends MathEditorKit {

  RootHolderKit(RootHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final RootHolder owner;
}
