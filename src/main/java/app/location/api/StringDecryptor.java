/*
 * Character-wise XOR transform keyed by a small integer, plus helpers that return random keys.
 */
package app.location.api;

import java.util.Random;

public class StringDecryptor {

    public static String decrypt(String str, int key) {
        char[] charArray = str.toCharArray();
        int length = charArray.length;
        // XOR each char with the low bits of a key that grows by one per char
        for (int index = 0; index != length; index++) {
            // Example: with key 4, index 0 is XORed with 4 and index 1 with 5. The mask also maps
            // key 36 to 4. Running the method twice with the same start key restores the input.
            charArray[index] = (char) (charArray[index] ^ (key & 0x5F));
            key++;
        }
        return String.valueOf(charArray, 0, length);
    }

    public static String decode(String str, int key) {
        return decrypt(str, key);
    }

    /**
     * seed, nextKey and checkValue each simply return randomKey.
     */
    public static int seed() {
        return randomKey();
    }

    public static int nextKey() {
        return randomKey();
    }

    public static int checkValue() {
        return randomKey();
    }

    public static int randomKey() {
        try {
            // nextInt(75) gives 0 to 74, so keys run from 1 to 75.
            return new Random().nextInt(75) + 1;
        } catch (RandomKeyException unused) {
            return 0;
        }
    }
}
