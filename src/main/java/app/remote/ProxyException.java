/*
 * Unchecked exception that setInfoWindowAdapter and addMarker in GoogleMapDelegateProxy catch and
 * drop.
 */
package app.remote;

public class ProxyException extends RuntimeException {
}
