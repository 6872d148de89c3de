/*
 * Declares an unchecked exception with only the default constructor and no fields.
 */
package app.ipc;

public class ServiceNotFoundException extends RuntimeException {
}
