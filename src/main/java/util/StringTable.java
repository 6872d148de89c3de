/*
 * decode passes the text and key to StringDecryptor.decrypt, swapping the arguments into its
 * order.
 */
package util;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringTable {

    public static String decode(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }
}
