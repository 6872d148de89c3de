/*
 * Unchecked exception with no members; callers need not declare or catch it.
 */
package task;

public class DownloadTaskException extends RuntimeException {
}
