/*
 * Receives the GoogleMap that MapFragment.getMapAsync wraps around the module's map.
 */
package maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
