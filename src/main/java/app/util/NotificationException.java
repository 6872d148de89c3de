/*
 * RuntimeException subclass with no members, built only through the implicit constructor.
 */
package app.util;

public class NotificationException extends RuntimeException {
}
