package constants;

/**
 * The modes in which the map screen (getGPS) is opened; each value travels as an int extra.
 */
public enum ConstantsHolder {
    ROUTE_CHECK(0),
    instance(1),
    ROUTE_VIEW(2),
    DEFAULT(3);

    private final int value;

    ConstantsHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
