/*
 * A red, opaque panel tied to a RootBox whose preferred height is half that of a separate content
 * panel, keeping the width from its own layout.
 */
package obnotia.math.equationeditor.boxes;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

class HalfHeightPanel
 extends JPanel
{
	HalfHeightPanel (RootBox pairBox, JPanel panel) {
            parentPairBox = pairBox;
            // Content must be non-null, since getPreferredSize reads it.
            content = panel;
            this.setOpaque(true);
            this.setBackground(Color.red);
	}

	/**
	 * @see   javax.swing.JPanel#getPreferredSize
	 */
	public Dimension getPreferredSize () {
          Dimension temp = super.getPreferredSize();
          // Integer division: content height 41 gives 20, and 40 also gives 20.
          temp.height = content.getPreferredSize().height / 2;
          return(temp);
        }
        JPanel content;
	private final RootBox parentPairBox;

}
