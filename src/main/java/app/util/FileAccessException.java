/*
 * Unchecked exception with no fields or constructors beyond the implicit no-argument one.
 */
package app.util;

public class FileAccessException extends RuntimeException {
}
