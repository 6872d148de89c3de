/*
 * Unchecked exception with no fields or constructors of its own.
 */
package app.bitmap;

public class DecodeException extends RuntimeException {
}
