/*
 * Unchecked exception with no message; ServiceConnectionHelper catches and discards it.
 */
package app.location;

public class ServiceCallException extends RuntimeException {
    public ServiceCallException() {
    }
}
