/*
 * Empty unchecked exception, distinguished from others only by its type.
 */
package app.drawable;

public class ResourceLoadException extends RuntimeException {
}
