package obnotia.math.equationeditor.views.scripts;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of the panes whose editor kit has view kind 8; no pane
 * selects that kind yet.
 */
public class ScriptEquationViewO extends BaselineView {
   public ScriptEquationViewO(Element element, int axis) {
      super(element, axis);
   }
}
