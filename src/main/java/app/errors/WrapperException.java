/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package app.errors;

public class WrapperException extends RuntimeException {
}
