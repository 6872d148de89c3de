/*
 * Unchecked exception with no fields or messages of its own; only its type marks the failure.
 */
package app.net;

public class DispatchException extends RuntimeException {
}
