/*
 * Unchecked exception with no message; callers catch it by type alone.
 */
package errors;

public class NavigationException extends RuntimeException {
}
