/*
 * Binder callback interface that receives the map delegate once it is ready.
 */
package app.remote;

import android.os.IInterface;

public interface IMapReadyCallback extends IInterface{
    void onMapReady(IGoogleMapDelegate map);
}
