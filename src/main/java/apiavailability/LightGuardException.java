/*
 * Bare unchecked exception; callers can tell it apart only by its type.
 */
package apiavailability;

public class LightGuardException extends RuntimeException {
}
