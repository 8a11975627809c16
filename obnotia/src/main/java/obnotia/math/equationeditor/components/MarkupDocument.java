/*
 * Styled document that colours markup as it is inserted: tag text blue, quoted values inside tags
 * dark green, and text outside tags in the style already at its offset. Incoming text is split
 * into tokens, and the inTag and inQuote flags record where the scan is. The flags live on the
 * instance, so a tag opened in one insertString call stays open for the next. The three styles are
 * static, and each constructor rebuilds them, all at font size 13.
 */
package obnotia.math.equationeditor.components;

import java.awt.Color;
import java.util.StringTokenizer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class MarkupDocument extends DefaultStyledDocument
{
  static MutableAttributeSet blueStyle;
  static MutableAttributeSet greenStyle;
  static MutableAttributeSet blackStyle;
  /**
   * Set by a < token and cleared by a > token met outside quotes.
   */
  boolean inTag;
  /**
   * Flipped by each double-quote token met while inTag is set.
   */
  boolean inQuote;

  public MarkupDocument()
  {
    this.inTag = false;

    this.inQuote = false;

    blueStyle = new SimpleAttributeSet();
    StyleConstants.setForeground(blueStyle, Color.blue);
    StyleConstants.setFontSize(blueStyle, 13);

    blackStyle = new SimpleAttributeSet();
    StyleConstants.setForeground(blackStyle, Color.black);
    StyleConstants.setFontSize(blackStyle, 13);

    greenStyle = new SimpleAttributeSet();
    StyleConstants.setForeground(greenStyle, Color.green.darker());
    StyleConstants.setFontSize(greenStyle, 13);
  }

  public void insertString(int paramInt, String paramString, AttributeSet paramAttributeSet) throws BadLocationException
  {
    // A null string inserts nothing and leaves both flags unchanged.
    if (paramString == null)
      return;
    // Offset of the next token from paramInt. It grows by each token's length so tokens land in
    // order: inserting at 10 with a first token of length 1 puts the second at 11.
    int i = 0;

    // Delimiters come back as tokens of their own, and tokens are compared whole below. So <, >
    // and a quote change state only when they arrive as a single token.
    StringTokenizer localStringTokenizer = new StringTokenizer(paramString, decode(""), true);

    while (localStringTokenizer.hasMoreTokens())
    {
      String str = localStringTokenizer.nextToken();
      if (str.equals("<"))
        this.inTag = true;
      if (this.inTag && str.equals("\""))
      {
        // An opening quote falls through to the green branch below, because inQuote is now true
        // while inTag still holds.
        this.inQuote = !this.inQuote;
        // the closing quote is coloured like the quoted value
        if (!this.inQuote)
        {
          super.insertString(paramInt + i, str, greenStyle);
          i += str.length();
          continue;
        }
      }
      if ((this.inTag) && (!this.inQuote))
      {
        // The > itself is still styled blue, since the flag is cleared before the insert.
        if (str.equals(">"))
          this.inTag = false;
        super.insertString(paramInt + i, str, blueStyle);
      }
      else if (this.inTag)
      {
        super.insertString(paramInt + i, str, greenStyle);
      }
      else
      {
        // Outside tags, the token takes the attributes of the character element at its insertion
        // offset, not the set passed by the caller.
        super.insertString(paramInt + i, str, getCharacterElement(paramInt + i).getAttributes());
      }
      i += str.length();
    }
  }

  /**
   * Each character at index j is XORed with the key for j % 5, so a second pass restores the
   * input.
   */
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    int j = 0;
    // XOR every character with a repeating five-value key
    while (j < i) {
      int k;
      switch (j % 5)
      {
      case 0:
        k = 83;
        break;
      case 1:
        k = 37;
        break;
      case 2:
        k = 48;
        break;
      case 3:
        k = 55;
        break;
      default:
        k = 27;
      }
      arrayOfChar[j] = ((char)(arrayOfChar[j] ^ k));
      j++;
    }
    return new String(arrayOfChar);
  }
}
