/*
 * Declares a single callback carrying a Location, on an IInterface so it can pass as a binder.
 */
package app.location.api;

import android.location.Location;
import android.os.IInterface;

/** Binder interface through which the location service reports locations to a client's listener. */
public interface LocationListener extends IInterface {
    void onLocationChanged(Location location);
}
