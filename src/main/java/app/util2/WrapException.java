/*
 * RuntimeException subclass with no fields or constructors of its own.
 */
package app.util2;

public class WrapException extends RuntimeException {
}
