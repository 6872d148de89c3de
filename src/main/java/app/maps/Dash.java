package app.maps;

import app.location.api.StringDecryptor;

public final class Dash extends PatternItem {

    /**
     * The length of the dash.
     */
    public final float length;

    /**
     * Constructor for a dash.
     *
     * @param length the wanted length
     */
    public Dash(float length) {
        super(0, Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(30);
        builder.append(StringDecryptor.decrypt("", -26)).append(length).append("");
        return builder.toString();
    }
}
