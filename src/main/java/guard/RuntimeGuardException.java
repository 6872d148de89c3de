/*
 * Unchecked exception with no message; callers catch it by type alone.
 */
package guard;

public class RuntimeGuardException extends RuntimeException {
}
