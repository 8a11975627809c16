/*
 * MathEditorKit that passes its mode straight to the superclass and keeps a reference to its
 * IndexHolder.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the IndexHolder.
 */
class IndexHolderKit extends MathEditorKit {

  IndexHolderKit(IndexHolder owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final IndexHolder owner;
}
