/*
 * Unchecked exception that adds nothing but its type.
 */
package app.signin2;

public class AggregationException extends RuntimeException {
}
