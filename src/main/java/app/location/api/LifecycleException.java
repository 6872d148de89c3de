/*
 * Unchecked exception type with no state beyond its superclass.
 */
package app.location.api;

public class LifecycleException extends RuntimeException {
}
