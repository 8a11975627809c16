/*
 * Editor kit bound to one UnderOverBasePane, which creates it in mode 0; the kit keeps the pane in
 * a final field.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

/**
 * Editor kit of the UnderOverBasePane.
 */
class UnderOverBaseKit extends MathEditorKit {

  UnderOverBaseKit(UnderOverBasePane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final UnderOverBasePane owner;
}
