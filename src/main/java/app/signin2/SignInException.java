/*
 * Unchecked exception type declaring no members beyond RuntimeException.
 */
package app.signin2;

public class SignInException extends RuntimeException {
}
