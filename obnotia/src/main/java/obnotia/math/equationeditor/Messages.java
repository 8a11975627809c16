/*
 * Holds a text table loaded once from a class resource into a static Properties shared by all
 * instances, and uses it to map between key names and symbol characters. An instance must be
 * constructed, which runs load, before lookup, findKey or replaceUnicodeSymbols are called,
 * because those static methods read the table directly. encodeSymbols rewrites four ASCII operator
 * characters. insertChars feeds a string to an EquationEditor one char at a time, as text or as a
 * symbol depending on its Unicode block.
 */
package obnotia.math.equationeditor;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Messages.
 */
public class Messages {

    /**
     * Null until the first load; after that it is never replaced, even if loading failed and left
     * it empty.
     */
    static Properties properties;

    public Messages() {
        load();
    }

    public static String lookup(String key) {
        // Whitespace around the key is removed before the lookup; a missing key gives null.
        String ret = properties.getProperty(key.trim());
        return ret;
    }

    public static String findKey(String value) {
        // Keys come in the hash order of Properties, so when several keys share a value, which key
        // is returned is not fixed.
        Enumeration keys = properties.keys();
        while (keys.hasMoreElements()) {
            String key = ((String) keys.nextElement()).trim();
            String val = properties.getProperty(key).trim();
            if (val == null) continue;
            // Values are trimmed before the comparison but the argument is not; returns null when
            // no value matches.
            if (val.equals(value)) return key;
        }
        return null;
    }

    public void load() {

        // The guard means only the first instance reads the resource, and later constructions
        // reuse the shared table.
        if (properties == null) {
            InputStream in = getClass().getResourceAsStream(decode(""));
            properties = new Properties();
            try {
                // A missing resource gives a null stream, so load throws; the exception is printed
                // and the table stays empty.
                properties.load(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public static String encodeSymbols(String s) {
        int length = s.length();
        StringBuffer sb = new StringBuffer();
        // replace symbols
        for (int i = 0; length != 0; i++) {
            // The loop condition only tests for an empty string, so this break is what ends the
            // loop after the last char; "a<b" gives 'a', the replacement for '<', then 'b'.
            if (i >= length) break;
            char ch = s.charAt(i);
            switch (ch) {
                case '<':
                    sb.append(decode(""));
                    break;
                case '>':
                    sb.append(decode(""));
                    break;
                case '+':
                    sb.append(decode(""));
                    break;
                case '-':
                    sb.append(decode(""));
                    break;
                default:
                    sb.append(ch);
            }
        }
        return sb.toString();
    }



    public static String replaceUnicodeSymbols(String s) {
        int len = s.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i != len; i++) {
            char ch = s.charAt(i);
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
            // Any char in a known block outside Basic Latin is replaced by the key whose value is
            // that char, or kept when no key matches; 'é' is looked up, while 'a' is copied as is.
            if (unicodeBlock != null && !unicodeBlock.equals(Character.UnicodeBlock.BASIC_LATIN)) {
                String key = findKey(ch+"");
                sb.append(key == null ? ch+"" : key);
                continue;
            }
            if (Character.UnicodeBlock.MATHEMATICAL_OPERATORS.equals(unicodeBlock)) {
                sb.append(findKey(ch+""));
            } else {
                sb.append(ch);
            }
        }

        return sb.toString();
    }



    public static void insertChars(String chars, EquationEditor editor) {
        int len = chars.length();
        // write message
        System.out.println(decode("") + chars);
        // **********************************************************************
        // Inserts all characters iteratively
        // **********************************************************************
        for (int i = 0; i != len; i++) {
            char ch = chars.charAt(i);
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
            // Chars in Basic Latin, or in no Unicode block, go in as text and all others as
            // symbols: for "x²", 'x' reaches insertText and '²' reaches insertSymbol.
            if (unicodeBlock == null || unicodeBlock.equals(Character.UnicodeBlock.BASIC_LATIN)) {
                editor.insertText(ch+"");
            } else editor.insertSymbol(ch+"");
        }
    }

    /**
     * Decodes an encoded string constant.
     */
    private static String decode(String s) {
        // Uses the same XOR scheme as the other decode helpers, but with its own five keys; index
        // 5 wraps back to the first key, 112.
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars);
    }

}
