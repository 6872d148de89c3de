/*
 * Unchecked exception with no message; callers catch it by type alone.
 */
package errors;

public class StartActionException extends RuntimeException {
}
