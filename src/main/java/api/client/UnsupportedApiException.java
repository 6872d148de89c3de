/*
 * Unchecked exception for an unsupported API feature, whose message joins a string looked up from
 * a shared table with the feature's text.
 */
package api.client;

import apiavailability.Feature;
import strings.StringTable;
import text.StringCodec;

public final class UnsupportedApiException extends UnsupportedOperationException {
    /**
     * Feature passed at construction; only its String.valueOf form reaches the message.
     */
    private final Feature feature;

    public UnsupportedApiException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        Feature result = this.feature;
        String guard = "0";
        int parsed = Integer.parseInt("0");
        StringBuilder builder = null;
        int step = 0;
        String guard2 = "0";
        int step2;
        String guard3;
        String text;
        int extra;
        // parsed is always 0, so the else branch sets text to the feature's string form and extra
        // to 8.
        if (parsed != 0) {
            step2 = 6;
            guard3 = "0";
            text = null;
            extra = 0;
        } else {
            text = String.valueOf(result);
            guard3 = "0";
            step2 = 14;
            extra = 8;
        }
        int seed = 1;
        int length;
        if (step2 != 0) {
            length = String.valueOf(text).length();
            guard3 = "0";
        } else {
            step = step2 + 9;
            length = 1;
        }
        if (Integer.parseInt(guard3) != 0) {
            step += 4;
            guard2 = guard3;
        } else {
            // Capacity is 8 plus the text length, e.g. 11 for a three-character text.
            builder = new StringBuilder(extra + length);
            step += 15;
        }
        int key;
        // step is 15 at this point, so key becomes 1591.
        if (step != 0) {
            key = 1591;
        } else {
            guard = guard2;
            key = 1;
        }
        int factor;
        int divisor;
        if (Integer.parseInt(guard) != 0) {
            factor = 1;
            divisor = 1;
        } else {
            seed = StringTable.seed();
            factor = 2;
            divisor = seed;
        }
        // For a nonzero seed, seed*2 % seed is 0, so the first choice is taken; a zero seed throws
        // ArithmeticException.
        return builder.append(StringTable.decode(key,
                seed * factor % divisor == 0 ? "" : StringCodec.decode("", 44))).append(text)
                .toString();
    }
}
