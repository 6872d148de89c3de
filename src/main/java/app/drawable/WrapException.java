/*
 * Unchecked exception declaring no members, so it holds no message.
 */
package app.drawable;

public class WrapException extends RuntimeException {
}
