/*
 * Unchecked exception with no members, told apart only by its type.
 */
package app.parcel;

public class WriterException extends RuntimeException {
}
