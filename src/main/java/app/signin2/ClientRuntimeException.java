/*
 * Unchecked exception type adding no fields or methods to RuntimeException.
 */
package app.signin2;

public class ClientRuntimeException extends RuntimeException {
}
