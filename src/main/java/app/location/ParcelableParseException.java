/*
 * Unchecked exception with no message; caught by LocationUpdateRequestParcel's static block.
 */
package app.location;

public class ParcelableParseException extends RuntimeException {
    public ParcelableParseException() {
    }
}
