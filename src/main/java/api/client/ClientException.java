/*
 * Unchecked exception type for the client package; it adds no members.
 */
package api.client;

public class ClientException extends RuntimeException {
}
