/*
 * Unchecked exception that declares no constructor, so it holds no message or cause.
 */
package apiavailability;

public class WrapException extends RuntimeException {
}
