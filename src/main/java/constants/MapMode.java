/*
 * Each constant's int matches its position, 0 to 3, and getValue is what goes into the extra;
 * instance carries 1.
 */
package constants;

/**
 * The modes in which the map screen (getGPS) is opened; each value travels as an int extra.
 */
public enum MapMode {
    ROUTE_CHECK(0),
    instance(1),
    ROUTE_VIEW(2),
    DEFAULT(3);

    private final int value;

    MapMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
