/*
 * Unchecked exception with no members, so it carries no message or cause.
 */
package app.location.api;

public class RandomKeyException extends RuntimeException {
}
