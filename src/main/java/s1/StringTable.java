/*
 * The same pass-through as the other string tables: key first, then text, and nextKey returns
 * StringDecryptor.randomKey.
 */
package s1;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringTable {

    public static String lookup(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int nextKey() {
        return StringDecryptor.randomKey();
    }
}
