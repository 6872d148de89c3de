/*
 * Pattern item of type 2 that carries a length, exposed as a public field.
 */
package app.maps;

import app.strings.StringTable;

public final class Gap extends PatternItem {

    /**
     * The length of the gap.
     */
    public final float length;


    public Gap(float length) {
        // A negative input is raised to 0f, so for example -3f is stored as 0f and passes
        // PatternItem's non-negative check.
        super(2, Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(29);
        builder.append(StringTable.lookup(319, "")).append(length).append("");
        return builder.toString();
    }
}
