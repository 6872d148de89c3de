/*
 * Declares an unchecked exception with no fields or added constructors.
 */
package app.maps;

public class MarkerException extends RuntimeException {
}
