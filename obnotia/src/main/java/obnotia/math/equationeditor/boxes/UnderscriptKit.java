/*
 * Editor kit bound to one UnderscriptPane, which creates it in mode 0; the kit keeps the pane in a
 * final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UnderscriptPane.
 */
class UnderscriptKit extends MathEditorKit {

  UnderscriptKit(UnderscriptPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UnderscriptPane owner;
}
