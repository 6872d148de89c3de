/*
 * Plain unchecked exception with no added members.
 */
package app.errors;

public class LaunchException extends RuntimeException {
}
