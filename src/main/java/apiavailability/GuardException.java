/*
 * Unchecked exception that carries nothing but its type: no message, no cause.
 */
package apiavailability;

public class GuardException extends RuntimeException {
}
