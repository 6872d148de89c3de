/*
 * Bare unchecked exception; only its type carries meaning.
 */
package app.errors;

public class CallbackException extends RuntimeException {
}
