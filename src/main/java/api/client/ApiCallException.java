/*
 * An unchecked exception with no state or behaviour beyond RuntimeException.
 */
package api.client;

public class ApiCallException extends RuntimeException {
}
