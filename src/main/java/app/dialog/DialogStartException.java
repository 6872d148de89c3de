/*
 * Unchecked exception carrying no message or cause, identified only by type.
 */
package app.dialog;

public class DialogStartException extends RuntimeException {
}
