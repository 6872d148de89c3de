/*
 * Unchecked exception caught around creating BundleItemsParcel's CREATOR.
 */
package app.errors;

public class ParcelReadException extends RuntimeException {
}
