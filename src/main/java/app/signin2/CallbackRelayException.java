/*
 * Unchecked exception with no members of its own.
 */
package app.signin2;

public class CallbackRelayException extends RuntimeException {
}
