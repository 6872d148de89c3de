/*
 * Empty unchecked exception, told apart from others only by type.
 */
package app.errors;

public class ForwardingException extends RuntimeException {
}
