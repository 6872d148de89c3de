/*
 * Unchecked exception type that declares no members of its own.
 */
package app.bitmap;

public class BitmapException extends RuntimeException {
}
