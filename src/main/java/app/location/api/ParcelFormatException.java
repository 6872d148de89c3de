/*
 * Unchecked exception with no members; only its implicit no-argument constructor exists.
 */
package app.location.api;

public class ParcelFormatException extends RuntimeException {
}
