/*
 * Unchecked exception with no fields. ParcelUtil catches it and then returns null or stops
 * writing.
 */
package app.location;

public class ParcelException extends RuntimeException {
}
