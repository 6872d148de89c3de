/*
 * Builds random numeric tokens. A SecureRandom value in 1..99999 is formatted to a fixed width and
 * then prefixed with a string from StringTable.
 */
package app.util;

import strings.StringTable;

import java.security.SecureRandom;

public class TokenGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomToken() {
        int len = 5;
        int max = 99999;
        int min = 1;
        // nextInt(99999) yields 0..99998, and adding 1 gives 1..99999; for example, 41 becomes 42.
        int genValue = RANDOM.nextInt(max - min + 1) + min;
        String format = formatToken(genValue, len);
        int seed = StringTable.seed();
        return StringTable.lookup(819, seed * 4 % seed == 0 ? "" : a3.c_2.b("", 14)) + format;
    }

    public static String formatToken(int token, int prec) {
        StringBuilder b = new StringBuilder();
        int seed = StringTable.seed();
        // The format is this prefix followed by prec, for example the prefix plus "5".
        // String.format then applies it to token; appending "" changes nothing.
        String prefix = StringTable.lookup(133, seed * 5 % seed == 0 ? "" : StringTable.lookup(41, "8888888"));

        b.append(prefix);
        b.append(prec);
        b.append("");
        String format = b.toString();
        return String.format(format, token);
    }
}
