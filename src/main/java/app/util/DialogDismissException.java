/*
 * Unchecked marker exception with no message, cause or added state of its own.
 */
package app.util;

public class DialogDismissException extends RuntimeException {
}
