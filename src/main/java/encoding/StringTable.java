package encoding;

import app.location.api.StringDecryptor;

/** The obfuscator's string table: hands on to {@link StringDecryptor}. */
public class StringTable {

    public static String decode(int key, String text) {
        return StringDecryptor.decrypt(text, key);
    }
}
