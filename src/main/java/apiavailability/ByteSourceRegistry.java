/*
 * Fills PROVIDERS once, at class initialization, with two byte sources, a BytesSourceOne and a
 * BytesSourceTwo, each built from the bytes of a StringTable entry.
 */
package apiavailability;

import app.location.api.StringDecryptor;
import strings.StringTable;

/** Holds the built-in byte sources. */
final class ByteSourceRegistry {

    static final ByteSource[] PROVIDERS;

    static  {
        int firstSeed;
        int secondSeed;
        // Each lookup's fallback argument is "" when the seed times 3 leaves no remainder by the
        // seed.
        PROVIDERS = new ByteSource[]{new BytesSourceOne(ByteSource.bytesOf(StringTable.lookup(4,
                (firstSeed = StringTable.seed()) * 3 % firstSeed == 0
                        ? ""
                        : StringDecryptor.decrypt("", 82)))),
                new BytesSourceTwo(ByteSource.bytesOf(StringTable.lookup(6,
                (secondSeed = StringTable.seed()) * 3 % secondSeed != 0
                        ? StringTable.lookup(2, "")
                        : "")))};
    }
}
