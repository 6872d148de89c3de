/*
 * Unchecked exception type; setService catches it and discards it.
 */
package app.maps;

public class DescriptorException extends RuntimeException {
}
