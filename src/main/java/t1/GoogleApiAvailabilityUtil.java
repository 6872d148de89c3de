/*
 * An unchecked exception type that declares no members of its own.
 */
package t1;

public class GoogleApiAvailabilityUtil extends RuntimeException {
}
