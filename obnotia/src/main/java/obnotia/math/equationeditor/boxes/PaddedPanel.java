/*
 * A panel tied to a Matrix that asks for slightly more room than its layout needs.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.Dimension;

import javax.swing.JPanel;

class PaddedPanel
 extends JPanel
{
	PaddedPanel (Matrix matrix) {
		parentMatrix = matrix;
	}

	public Dimension getPreferredSize () {
          Dimension temp = super.getPreferredSize();
          // Adds 5 to each dimension, so a preferred 100 by 30 becomes 105 by 35.
          temp.width += 5;
          temp.height += 5;
          return temp;
        }

	private final Matrix parentMatrix;
}
