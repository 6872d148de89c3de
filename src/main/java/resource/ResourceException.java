/*
 * An unchecked exception type that declares no fields or constructors of its own.
 */
package resource;

public class ResourceException extends RuntimeException {
}
