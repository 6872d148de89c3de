/*
 * Declares an unchecked exception type with no added state or constructors.
 */
package app.ipc;

public class TransactionException extends RuntimeException {
}
