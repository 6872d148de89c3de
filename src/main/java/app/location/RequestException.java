/*
 * Declares an unchecked exception with only the implicit constructor.
 */
package app.location;

public class RequestException extends RuntimeException {
}
