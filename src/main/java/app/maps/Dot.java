package app.maps;

import app.location.api.StringDecryptor;

public final class Dot extends PatternItem {

    /**
     * The length of the dot.
     */
    public final float length2;

    /**
     * Constructor for a dot.
     *
     * @param length the wanted length
     */
    public Dot(float length) {
        super(0, Math.max(length, 0f));
        length2 = Math.max(length, 0f);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(30);
        builder.append(StringDecryptor.decrypt("", -26)).append(length2).append("");
        return builder.toString();
    }
}
