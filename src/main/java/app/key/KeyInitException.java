/*
 * Declares a bare unchecked exception with only the implicit no-argument constructor.
 */
package app.key;

public class KeyInitException extends RuntimeException {
}
