package app.maps;

import app.strings.StringTable;

public final class Dash extends PatternItem {

    public Dash() {
        super(1, null);
    }

    @Override
    public final String toString() {
        return StringTable.lookup(197, "");
    }
}
