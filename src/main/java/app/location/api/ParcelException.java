/*
 * Unchecked exception that carries no message, cause or extra state.
 */
package app.location.api;

public class ParcelException extends RuntimeException {
    public ParcelException() {
    }

}
