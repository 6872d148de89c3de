/*
 * Unchecked exception with no message, cause or extra fields.
 */
package app.errors;

public class CacheException extends RuntimeException {
}
