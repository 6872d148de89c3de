/*
 * An unchecked exception type that declares no fields or constructors of its own.
 */
package shadow;

public class ShadowInitException extends RuntimeException {
}
