/*
 * Unchecked exception with no data; ObjectWrapper.wrap returns null when it catches one.
 */
package app.handle;

public class WrapperException extends RuntimeException {
}
