/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package app.signin2;

public class ApiStateException extends RuntimeException {
}
