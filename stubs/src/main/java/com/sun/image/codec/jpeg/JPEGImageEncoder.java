/*
 * Stand-in for the old JDK JPEG codec's encoder interface, gone from current
 * JDKs. Only the member this project calls.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {
    void encode(BufferedImage image) throws IOException;
}
