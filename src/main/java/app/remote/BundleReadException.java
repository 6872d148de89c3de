/*
 * Unchecked exception that declares nothing beyond RuntimeException.
 */
package app.remote;

public class BundleReadException extends RuntimeException {
}
