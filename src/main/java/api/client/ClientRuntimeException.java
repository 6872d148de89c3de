/*
 * An unchecked exception with no added state; GoogleApiClient's catch blocks name it.
 */
package api.client;

public class ClientRuntimeException extends RuntimeException {
}
