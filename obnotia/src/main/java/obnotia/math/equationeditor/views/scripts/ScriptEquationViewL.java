package obnotia.math.equationeditor.views.scripts;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of the panes whose editor kit has view kind 3; no pane
 * selects that kind yet.
 */
public class ScriptEquationViewL extends BaselineView {
   public ScriptEquationViewL(Element element, int axis) {
      super(element, axis);
   }
}
