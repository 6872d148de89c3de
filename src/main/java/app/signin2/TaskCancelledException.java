/*
 * Unchecked exception type swallowed by SignInResponseRunnable while it handles a response.
 */
package app.signin2;

public class TaskCancelledException extends RuntimeException {
}
