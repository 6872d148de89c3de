/*
 * An unchecked exception type that declares no fields or constructors of its own.
 */
package task;

public class CatalogoTaskException extends RuntimeException {
}
