/*
 * Gives several names to just two operations. decode, decrypt, get, lookup and pick all call
 * StringDecryptor.decrypt, swapping key and text into its order. getKey, key, nextKey, randomInt,
 * randomKey and seed all return StringDecryptor.randomKey. None of these methods keeps state, so
 * callers may use any of the names.
 */
package strings;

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

    public static String lookup(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static String pick(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }

    public static int getKey() {
        return StringDecryptor.randomKey();
    }

    public static int key() {
        return StringDecryptor.randomKey();
    }

    public static int nextKey() {
        return StringDecryptor.randomKey();
    }

    public static int randomInt() {
        return StringDecryptor.randomKey();
    }

    public static int randomKey() {
        return StringDecryptor.randomKey();
    }

    public static int seed() {
        return StringDecryptor.randomKey();
    }
}
