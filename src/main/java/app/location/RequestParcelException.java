/*
 * Unchecked exception type with no fields or added constructors.
 */
package app.location;

public class RequestParcelException extends RuntimeException {
}
