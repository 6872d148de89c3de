/*
 * Declares an unchecked exception type that carries no state of its own.
 */
package app.keyvalue;

public class KeyValueException extends RuntimeException {
}
