/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package app.errors;

public class CreatorException extends RuntimeException {
}
