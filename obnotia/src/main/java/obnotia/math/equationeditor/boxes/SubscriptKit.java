/*
 * MathEditorKit subclass that passes the mode to its parent and keeps the ScriptKitPane it serves.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.MathEditorKit;

class SubscriptKit extends MathEditorKit {

  SubscriptKit(ScriptKitPane owner, int mode) {
    super(mode);
    this.owner = owner;
  }

  private final ScriptKitPane owner;
}
