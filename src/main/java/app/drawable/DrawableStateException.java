/*
 * Unchecked exception with no state beyond what RuntimeException has.
 */
package app.drawable;

public class DrawableStateException extends RuntimeException {
}
