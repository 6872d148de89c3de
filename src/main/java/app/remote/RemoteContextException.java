/*
 * Unchecked exception with no members of its own.
 */
package app.remote;

public class RemoteContextException extends RuntimeException {
}
