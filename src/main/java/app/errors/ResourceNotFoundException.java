/*
 * Empty unchecked exception; it adds nothing to RuntimeException.
 */
package app.errors;

public class ResourceNotFoundException extends RuntimeException {
}
