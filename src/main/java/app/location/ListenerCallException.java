/*
 * Unchecked exception type; LocationCallbackAdapter catches it around listener notification and
 * drops it.
 */
package app.location;

public class ListenerCallException extends RuntimeException {
}
