/*
 * Unchecked exception type with no members; catch blocks can tell it apart only by its class.
 */
package app.parcel;

public class ReaderException extends RuntimeException {
}
