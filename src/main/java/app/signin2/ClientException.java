/*
 * Unchecked exception type, caught around executor creation in ExecutorHolder.
 */
package app.signin2;

public class ClientException extends RuntimeException {
}
