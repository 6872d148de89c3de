/*
 * Empty unchecked exception that adds nothing to RuntimeException.
 */
package app.ipc;

public class ParcelableException extends RuntimeException {
}
