/*
 * Unchecked exception type carrying no message, cause or extra fields.
 */
package app.util;

public class NetworkException extends RuntimeException {
}
