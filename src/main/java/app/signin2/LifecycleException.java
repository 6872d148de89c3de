/*
 * Unchecked exception that declares nothing beyond RuntimeException.
 */
package app.signin2;

public class LifecycleException extends RuntimeException {
}
