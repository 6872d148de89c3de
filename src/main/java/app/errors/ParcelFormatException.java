/*
 * Unchecked exception that BundleItemsCreator catches to return null.
 */
package app.errors;

public class ParcelFormatException extends RuntimeException {
}
