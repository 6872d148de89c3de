/*
 * Unchecked marker exception with no state beyond what RuntimeException provides.
 */
package app.util;

public class WrapException extends RuntimeException {
}
