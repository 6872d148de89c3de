/*
 * Unchecked exception with no fields of its own. AvailabilityException.getConnectionResult catches
 * it and returns null.
 */
package api.client;

public class IllegalClientException extends RuntimeException {
}
