package app.maps;

import app.strings.StringTable;

public final class Gap extends PatternItem {

    /**
     * The length of the gap.
     */
    public final float length3;


    public Gap(float length) {
        super(2, Math.max(length, 0f));
        length3 = Math.max(length, 0f);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(29);
        builder.append(StringTable.lookup(319, "")).append(length3).append("");
        return builder.toString();
    }
}
