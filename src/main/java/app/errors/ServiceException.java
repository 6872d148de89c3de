/*
 * Unchecked exception with no state; the proxy's stroke pattern and stroke color setters catch it
 * and drop it.
 */
package app.errors;

public class ServiceException extends RuntimeException {
}
