/*
 * Unchecked exception that declares nothing beyond its type.
 */
package app.service;

public class ApiCallException extends RuntimeException {
}
