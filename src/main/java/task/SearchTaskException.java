/*
 * Unchecked exception with no members; only its implicit no-argument constructor exists.
 */
package task;

public class SearchTaskException extends RuntimeException {
}
