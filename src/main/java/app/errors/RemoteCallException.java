/*
 * Unchecked exception identified only by its type, holding no data.
 */
package app.errors;

public class RemoteCallException extends RuntimeException {
}
