/*
 * Unchecked exception with no data; ResumeAction catches it around onResume and drops it.
 */
package app.handle;

public class LifecycleException extends RuntimeException {
}
