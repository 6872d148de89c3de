package app.errors;

/**
 * Unchecked exception without additional state.
 */
public class ClientException extends RuntimeException {

}
