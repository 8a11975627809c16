package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

class NumeratorKit extends MathEditorKit {

  NumeratorKit(PrimaryKitPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final PrimaryKitPane owner;
}
