/*
 * Two static forwarders: decrypt reorders (key, text) into StringDecryptor.decrypt(text, key), and
 * randomKey returns StringDecryptor.randomKey().
 */
package app.table;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringTable {

    public static String decrypt(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int randomKey() {
        return StringDecryptor.randomKey();
    }
}
