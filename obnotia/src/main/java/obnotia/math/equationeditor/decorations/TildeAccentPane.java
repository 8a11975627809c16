/*
 * A formula pane on MathEditorKit kind 18 (drawn by TildeView) that overrides getSourceText rather
 * than extractAllText. It builds a decoded piece, the inherited source text, a piece, label, and
 * two more pieces. label comes from decode at construction.
 */
package obnotia.math.equationeditor.decorations;

import obnotia.math.equationeditor.MathEditorKit;
import obnotia.math.equationeditor.formula.BaseFormulaPane;
import obnotia.math.equationeditor.formula.Editable;

public class TildeAccentPane extends BaseFormulaPane implements Editable{
   public TildeAccentPane(){
      super();
      this.setEditorKit(new MathEditorKit(18));
   }

   String placeholder="";
   String label=decode("");

   public String getSourceText() {
      String ret="";
      ret+=decode("");
      ret+=super.getSourceText();
      ret+=decode("")+label+decode("");
      ret+=decode("");
      return ret;
   }


   // XOR-decodes an obfuscated string with a five-value repeating key
   private static String decode (String src){
      // Each character is XORed with the key entry at its index modulo 5, so index 9 uses the
      // fifth entry.
      char[] chars = src.toCharArray();
      int length = chars.length;
      int index = 0;
      while(index < length){
         chars[index] = (char) (chars[index] ^ ((char)((index % 5)==0? 0x00000047: (index % 5)==1? 0x0000005f: (index % 5)==2? 0x0000007c: (index % 5)==3? 0x00000032:0x14)));
         index++;
      }
      return new String(chars);
   }
}
