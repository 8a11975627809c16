package obnotia.math.equationeditor.views.scripts;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of the panes whose editor kit has view kind 6; no pane
 * selects that kind yet.
 */
public class ScriptEquationViewI extends BaselineView {
   public ScriptEquationViewI(Element element, int axis) {
      super(element, axis);
   }
}
