/*
 * Plain unchecked exception; it adds nothing to RuntimeException.
 */
package app.drawable;

public class DrawableLoadException extends RuntimeException {
}
