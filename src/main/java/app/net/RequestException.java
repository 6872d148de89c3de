/*
 * Unchecked exception that adds nothing to RuntimeException except its distinct type.
 */
package app.net;

public class RequestException extends RuntimeException {
}
