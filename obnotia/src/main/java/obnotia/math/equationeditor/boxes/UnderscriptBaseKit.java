/*
 * Editor kit bound to one UnderscriptBasePane, which creates it in mode 0; the kit keeps the pane
 * in a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UnderscriptBasePane.
 */
class UnderscriptBaseKit extends MathEditorKit {

  UnderscriptBaseKit(UnderscriptBasePane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UnderscriptBasePane owner;
}
