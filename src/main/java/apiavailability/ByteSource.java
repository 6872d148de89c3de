/*
 * Keeps a fixed prefix array and leaves the full bytes to subclasses; bytesOf turns each char into
 * one ISO-8859-1 byte.
 */
package apiavailability;

import java.nio.charset.StandardCharsets;

/** A certificate's bytes as the library keeps them: a short prefix, and the whole when asked. */
abstract class ByteSource {
    final byte[] prefix;

    ByteSource(byte[] prefix) {
        this.prefix = prefix;
    }

    abstract byte[] getBytes();

    static byte[] bytesOf(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
