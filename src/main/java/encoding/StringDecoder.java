/*
 * Both decode overloads give the same result for the same key and text, whichever order they take
 * them in; key returns StringDecryptor.randomKey.
 */
package encoding;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringDecoder {

    public static String decode(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String decode(String text, int key) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int key() {
        return StringDecryptor.randomKey();
    }
}
