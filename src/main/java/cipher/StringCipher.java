/*
 * Forwards to StringDecryptor. Both decode overloads call decrypt(text, key), so callers may pass
 * key and text in either order; seed returns randomKey().
 */
package cipher;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringCipher {

    public static String decode(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String decode(String text, int key) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int seed() {
        return StringDecryptor.randomKey();
    }
}
