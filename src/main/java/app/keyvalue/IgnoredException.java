/*
 * An unchecked exception with no fields, message or extra constructors.
 */
package app.keyvalue;

public class IgnoredException extends RuntimeException {
}
