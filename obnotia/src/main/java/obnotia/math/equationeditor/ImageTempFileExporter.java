/*
 * PrivilegedExceptionAction that writes the editor's offscreen image into a new temporary file and
 * returns that file's URL as a string. A prefix test on a system property chooses the com.sun JPEG
 * encoder; otherwise, or when the property is null or cannot be read, ImageIO.write is used with a
 * named format. When MathEditorKit.disabled is set, the file is closed empty but its URL is still
 * returned. The image is cast to BufferedImage, so getOffscreenImage must return one or a
 * ClassCastException is thrown.
 */
package obnotia.math.equationeditor;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.PrivilegedExceptionAction;

import javax.imageio.ImageIO;

class ImageTempFileExporter implements PrivilegedExceptionAction {

    private final EquationEditor editor;


    ImageTempFileExporter(EquationEditor editor0) throws IOException {
        editor = editor0;
    }


    public Object run() throws IOException {
        boolean flag = MathEditorKit.disabled;
        Image image = editor.getOffscreenImage();
        short word0 = (short)image.getWidth(null);
        short word1 = (short)image.getHeight(null);
        // createTempFile creates the file on disk at once, so it remains even if encoding later
        // throws.
        File file = Files.createTempFile(xorDecode(""), xorDecode("")).toFile();
        FileOutputStream fileoutputstream = new FileOutputStream(file);
        BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(fileoutputstream);
        String s = null;
        try {
            // An IllegalArgumentException leaves s null, which routes the write to the ImageIO
            // branch.
            s = System.getProperty(xorDecode(""));
        } catch (IllegalArgumentException e) { }
        if(!flag)
        {
            if(s != null)
            {
                boolean flag1 = s.startsWith(xorDecode(""));
                if(flag)
                {
                    fileoutputstream.close();
                } else
                if(flag1)
                {
                    // Closing the buffered stream flushes it and also closes the underlying file
                    // stream.
                    JPEGImageEncoder jpegencoder = JPEGCodec.createJPEGEncoder(bufferedoutputstream);
                    jpegencoder.encode((BufferedImage)image);
                    bufferedoutputstream.close();
                    if(flag)
                    {
                        ImageIO.write((BufferedImage)image, xorDecode(""), bufferedoutputstream);
                        fileoutputstream.close();
                    }
                } else
                {
                    // ImageIO.write returns false without writing when no writer exists for the
                    // format; the result is ignored, so the file can stay empty.
                    ImageIO.write((BufferedImage)image, xorDecode(""), bufferedoutputstream);
                    bufferedoutputstream.close();
                }
            } else
            {
                ImageIO.write((BufferedImage)image, xorDecode(""), bufferedoutputstream);
                bufferedoutputstream.close();
            }
        } else
        {
            fileoutputstream.close();
        }
        // File.toURL yields a file: URL without escaping special characters in the path.
        return file.toURL().toString();
    }

    // Each character is XORed with a key that cycles every five positions.
    private static String xorDecode(String encoded) {
        char[] chars = encoded.toCharArray();
        int len = chars.length;
        int i = 0;
        while (i < len) {
            int k;
            // The key repeats every five characters; for example, index 4 gives 4 % 5 = 4, so key
            // 65.
            switch (i % 5) {
                case 0:
                    k = 32;
                    break;
                case 1:
                    k = 82;
                    break;
                case 2:
                    k = 108;
                    break;
                case 3:
                    k = 66;
                    break;
                default:
                    k = 65;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
            i++;
        }
        return new String(chars);
    }
}
