package app.remote;

/**
 * Unchecked exception type.
 */
public class RemoteRuntimeException extends RuntimeException {
}
