/*
 * Binder callback interface that receives the LatLng of a map click.
 */
package app.remote;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface IMapClickListener extends IInterface {
    void onMapClick(LatLng latLng);
}
