/*
 * Unchecked exception type with no members, known only by its class.
 */
package app.util2;

public class ErrorException extends RuntimeException {
}
