/*
 * Unchecked exception that adds nothing to RuntimeException; only the implicit no-argument
 * constructor exists.
 */
package app.stream;

public class CacheFilesException extends RuntimeException {
}
