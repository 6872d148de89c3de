/*
 * Declares an unchecked exception with only the default constructor.
 */
package app.location;

public class StubException extends RuntimeException {
}
