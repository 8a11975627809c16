/*
 * Reuses the PartialDerivativeTemplate layout and replaces only the texts of its two labels and
 * the produced label string; decrypt restores each literal by XORing its chars with a key that
 * repeats every five positions.
 */
package obnotia.math.equationeditor.cells;

import obnotia.math.equationeditor.components.EquationTextPane;

public class DerivativeTemplate extends PartialDerivativeTemplate {

	public DerivativeTemplate() {
		
		// Initialize the labels
		leftLabel.setText(decrypt(""));
		rightLabel.setText(decrypt(""));
	}

	public String getLabel() {
		
		String label = decrypt("");
		label += decrypt("");
		// The auxiliary text comes before the main pane's text in the label.
		label += ((EquationTextPane)auxPane).extractAllText();
		label += decrypt("");
		label += ((EquationTextPane)mainPane).extractAllText();
		label += decrypt("");
		return label;
	}
	private static String decrypt(String encrypted) {
  	  char[] chars = encrypted.toCharArray();      
  	  for(int i=0, length=chars.length; i<length; i++) {
  		  switch(i % 5) {
  		  	case 0: chars[i]^=1; break;
  		  	case 1: chars[i]^=37; break;
  		  	case 2: chars[i]^=83; break;
  		  	case 3: chars[i]^=60; break;
  		  	default: chars[i]^=19; break;
  		  }
  	  }
  	  return new String(chars);
  }
}
