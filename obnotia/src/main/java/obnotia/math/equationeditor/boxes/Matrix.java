package obnotia.math.equationeditor.boxes;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.FocusListener;

import javax.swing.JTextPane;

import obnotia.math.equationeditor.EquationEditor;
import obnotia.math.equationeditor.components.EditorPanel;
import obnotia.math.equationeditor.components.EquationTextPane;

/**
 * Box of rows by columns of cells, each cell a formula pane in its own
 * padded panel; the cells are filled and left in row order.
 */
public class Matrix extends EditorPanel implements EditorCommand {

  public Matrix(int rows, int cols) {
    setLayout(new GridLayout(rows, cols));
    cells = new JTextPane[rows * cols];
    for(int i = 0; i < cells.length; i++) {
      cells[i] = new MatrixCellPane(this);
      cells[i].setOpaque(false);
      PaddedPanel cellPanel = new PaddedPanel(this);
      cellPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
      cellPanel.setOpaque(false);
      cellPanel.add(cells[i]);
      add(cellPanel);
    }
  }

  public JTextPane cellAt(int index) {
    return cells[index];
  }

  public void addFocusListener(FocusListener listener) {
    for(int i = 0; i < cells.length; i++)
      cells[i].addFocusListener(listener);
  }

  public String getLabel() {
    StringBuffer label = new StringBuffer();
    for(int i = 0; i < cells.length; i++)
      label.append(((EquationTextPane)cells[i]).extractAllText());
    return label.toString();
  }

  // moves from a cell to the next one, and from the last cell out of the box
  public void refresh(JTextPane pane) {
    for(int i = 0; i < cells.length - 1; i++)
      if(cells[i] == pane) {
        ((EquationTextPane)cells[i + 1]).setCaretPosition(0);
        ((EquationTextPane)cells[i + 1]).getCaret().setVisible(true);
        ((EquationTextPane)cells[i + 1]).grabFocus();
        return;
      }
    placeCaret();
  }

  public boolean isEnabledFor(EquationEditor editor) {
    return true;
  }

  // a finished cell hands the input on to the next cell, the last one out of the box
  public void activate(EquationEditor editor) {
    for(int i = 0; i < cells.length - 1; i++)
      if(EquationEditor.activeComponent == cells[i]) {
        EquationEditor.activeComponent = cells[i + 1];
        return;
      }
    editor.focusEnclosingEditor(this);
  }

  public void insertText(EquationEditor editor, String text) {
    activate(editor);
  }

  private final JTextPane[] cells;
}
