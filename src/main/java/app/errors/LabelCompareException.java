/*
 * Unchecked exception that has no message or cause of its own.
 */
package app.errors;

public class LabelCompareException extends RuntimeException {
}
