/*
 * Declares a bare unchecked exception with no state of its own.
 */
package app.location;

public class ServiceBindException extends RuntimeException {
}
