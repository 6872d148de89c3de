/*
 * A bare unchecked exception type with no fields or messages.
 */
package app.location.api;

public class ClientCreationException extends RuntimeException {
}
