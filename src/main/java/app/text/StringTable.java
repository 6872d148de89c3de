/*
 * Static forwarders to StringDecryptor. The methods decode, decrypt, get, getString and lookup
 * each reorder (key, text) into StringDecryptor.decrypt(text, key). The methods getSeed, randomKey
 * and seed each return StringDecryptor.randomKey(). Aliases in the same group make exactly the
 * same call.
 */
package app.text;

import app.location.api.StringDecryptor;

/** A string table: hands on to {@link StringDecryptor}. */
public class StringTable {

    public static String decode(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String decrypt(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String get(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String getString(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String lookup(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int getSeed() {
        return StringDecryptor.randomKey();
    }

    public static int randomKey() {
        return StringDecryptor.randomKey();
    }

    public static int seed() {
        return StringDecryptor.randomKey();
    }
}
