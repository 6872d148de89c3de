/*
 * Unchecked exception type caught by GoogleApiWrapper, which then returns null.
 */
package app.signin2;

public class ServiceUnavailableException extends RuntimeException {
}
