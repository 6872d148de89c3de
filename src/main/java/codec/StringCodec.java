/*
 * Single forwarder: decode passes (text, key) unchanged to StringDecryptor.decrypt.
 */
package codec;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringCodec {

    public static String decode(String text, int key) {
        return StringDecryptor.decrypt(text, key);
    }
}
