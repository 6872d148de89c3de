/*
 * Unchecked exception with no fields. The LocationRequestUpdateData factory methods catch it and
 * return null instead of an instance.
 */
package app.location;

public class BadParcelException extends RuntimeException {
}
