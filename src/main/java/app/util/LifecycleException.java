/*
 * Marker RuntimeException that callers can tell apart only by its type.
 */
package app.util;

public class LifecycleException extends RuntimeException {
}
