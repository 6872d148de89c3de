/*
 * RuntimeException subclass that declares no fields, constructors or methods.
 */
package app.util;

public class SyncException extends RuntimeException {
}
