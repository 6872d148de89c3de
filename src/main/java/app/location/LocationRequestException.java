/*
 * Declares an unchecked exception with no state beyond RuntimeException.
 */
package app.location;

public class LocationRequestException extends RuntimeException {
}
