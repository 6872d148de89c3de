/*
 * Passes text and key straight to StringDecryptor to decrypt, and returns its random key
 * unchanged.
 */
package a3;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class c_2 {

    public static String b(String text, int key) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int a() {
        return StringDecryptor.randomKey();
    }
}
