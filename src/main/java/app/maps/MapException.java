/*
 * Unchecked exception type that declares no members of its own.
 */
package app.maps;

public class MapException extends RuntimeException {
}
