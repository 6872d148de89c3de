/*
 * A bare unchecked exception type with only the default constructor.
 */
package app.location;

public class ListenerAdapterException extends RuntimeException {
}
