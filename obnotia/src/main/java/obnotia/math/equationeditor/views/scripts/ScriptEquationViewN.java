package obnotia.math.equationeditor.views.scripts;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of the panes whose editor kit has view kind 7; no pane
 * selects that kind yet.
 */
public class ScriptEquationViewN extends BaselineView {
   public ScriptEquationViewN(Element element, int axis) {
      super(element, axis);
   }
}
