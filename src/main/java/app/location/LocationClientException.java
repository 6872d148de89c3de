/*
 * Unchecked exception type; requestLocationUpdates catches it and discards it.
 */
package app.location;

public class LocationClientException extends RuntimeException {
}
