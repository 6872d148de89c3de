/*
 * An unchecked exception type that adds no state or behaviour of its own.
 */
package apiavailability;

public class CacheGuardException extends RuntimeException {
}
