/*
 * Unchecked exception with no message, cause or fields.
 */
package app.handle;

public class HostException extends RuntimeException {
}
