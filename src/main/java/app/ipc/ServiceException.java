/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.ipc;

public class ServiceException extends RuntimeException {
}
