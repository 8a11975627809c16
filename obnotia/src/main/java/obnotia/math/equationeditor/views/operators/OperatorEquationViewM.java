package obnotia.math.equationeditor.views.operators;

import javax.swing.text.Element;

import obnotia.math.equationeditor.formula.BaselineView;

/**
 * Section view of view kind 28; no pane selects that kind yet.
 */
public class OperatorEquationViewM extends BaselineView {

  public OperatorEquationViewM(Element element, int axis) {
    super(element, axis);
  }
}
