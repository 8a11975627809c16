package obnotia.math.equationeditor.boxes;

import javax.swing.BoxLayout;

import obnotia.math.equationeditor.components.EquationTextPane;
import obnotia.math.equationeditor.components.SplitEditorPanel;

/**
 * Box of two stacked slots: the FractionKitPane above the RootKitPane.
 */
public class Fraction extends SplitEditorPanel {

  public Fraction() {
    mainPane = new FractionKitPane(this);
    auxPane = new RootKitPane(this);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    add(mainPane);
    add(auxPane);
  }

  public String getLabel() {
    return ((EquationTextPane)mainPane).extractAllText()
        + ((EquationTextPane)auxPane).extractAllText();
  }
}
