/*
 * Formula pane owned by a RootBox whose font can shrink.
 */
package obnotia.math.equationeditor.boxes;

import obnotia.math.equationeditor.formula.BaseFormulaPane;

class RootIndexPane extends BaseFormulaPane {

  RootIndexPane(RootBox owner) {
    this.owner = owner;
  }

  /**
   * Each call takes three points off the current size, so 12 becomes 9, then 6.
   */
  public void shrinkFont() {
    setFont(getFont().deriveFont((float)(getFontSize() -3)));
  }

  private final RootBox owner;
}
