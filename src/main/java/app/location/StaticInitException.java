/*
 * Unchecked exception with no message; ParcelableLocationData's static block and hashCode catch
 * it.
 */
package app.location;

public class StaticInitException extends RuntimeException {
    public StaticInitException() {
    }
}
