/*
 * Unchecked exception with no message, cause or added members.
 */
package app.holder;

public class ResourceClassException extends RuntimeException {
}
