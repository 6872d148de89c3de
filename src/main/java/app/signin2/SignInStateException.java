/*
 * Unchecked exception type caught by SignInFailureNotifier when it notifies the callbacks.
 */
package app.signin2;

public class SignInStateException extends RuntimeException {
}
