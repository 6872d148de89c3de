/*
 * Unchecked exception with no message or cause; only its type tells it apart.
 */
package apiavailability;

public class FragmentStateException extends RuntimeException {
}
