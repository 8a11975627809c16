package obnotia.math.equationeditor.views.scripts;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of the panes whose editor kit has view kind 5; no pane
 * selects that kind yet.
 */
public class ScriptEquationViewJ extends BaselineView {
   public ScriptEquationViewJ(Element element, int axis) {
      super(element, axis);
   }
}
