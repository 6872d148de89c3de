/*
 * An unchecked exception type that adds nothing to RuntimeException's behavior.
 */
package app.key;

public class EncodingException extends RuntimeException {
}
