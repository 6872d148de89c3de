/*
 * Binder callback interface that receives a Location update.
 */
package app.remote;

import android.location.Location;
import android.os.IInterface;

public interface ILocationListener extends IInterface {
    void onLocationChanged(Location location);
}
