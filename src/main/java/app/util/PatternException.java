/*
 * Unchecked marker exception; it adds no state to RuntimeException.
 */
package app.util;

public class PatternException extends RuntimeException {
}
