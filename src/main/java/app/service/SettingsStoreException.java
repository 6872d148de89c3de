/*
 * Unchecked exception with no fields or constructors of its own.
 */
package app.service;

public class SettingsStoreException extends RuntimeException {
}
