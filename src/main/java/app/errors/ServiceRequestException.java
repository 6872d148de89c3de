/*
 * Unchecked exception carrying no message, cause or fields.
 */
package app.errors;

public class ServiceRequestException extends RuntimeException {
}
