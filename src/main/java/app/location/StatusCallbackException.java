/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package app.location;

public class StatusCallbackException extends RuntimeException {
}
