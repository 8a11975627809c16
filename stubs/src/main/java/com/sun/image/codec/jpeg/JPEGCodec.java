/*
 * Stand-in for the old JDK JPEG codec's factory, gone from current JDKs.
 * The encoder it makes hands the image on to javax.imageio's JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGCodec {
    public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
        return new JPEGImageEncoder() {
            public void encode(BufferedImage image) throws IOException {
                Iterator writers = ImageIO.getImageWritersByMIMEType(MIME_TYPE);
                ImageWriter writer = (ImageWriter) writers.next();
                ImageOutputStream ios = ImageIO.createImageOutputStream(out);
                writer.setOutput(ios);
                writer.write(image);
                ios.flush();
                writer.dispose();
            }
        };
    }

    static final String MIME_TYPE = "image/jpeg";
}
