/*
 * Unchecked exception with no message or cause, distinguished only by type.
 */
package app.util;

public class StorageException extends RuntimeException {
}
