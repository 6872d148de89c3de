/*
 * Unchecked exception type caught inside PackageChangeReceiver.register; it declares no members of
 * its own.
 */
package app.signin2;

public class InvalidArgumentException extends RuntimeException {
}
