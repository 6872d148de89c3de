/*
 * Pattern item of type 1 with a null length, the only type PatternItem accepts without a length.
 */
package app.maps;

import app.strings.StringTable;

public final class Dot extends PatternItem {

    public Dot() {
        super(1, null);
    }

    @Override
    public final String toString() {
        return StringTable.lookup(197, "");
    }
}
