/*
 * Location client that routes update requests and removals through a LocationListenerManager built
 * over the inherited service holder. Requests and disconnect both lock on that manager, so a
 * request cannot register while disconnect is clearing. Disconnect removes all updates and mock
 * mode first, then lets the base class tear down the connection.
 */
package app.location;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import api.client.GoogleApiClient;
import app.errors.ClientSettings;
import strings.StringTable;

import javax.annotation.Nullable;

public final class LocationClient extends LocationClientImpl {
    private final LocationListenerManager serviceHelper;

    public LocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String str, @Nullable ClientSettings clientSettings) {
        super(context, looper, connectionCallbacks, onConnectionFailedListener, str, clientSettings);
        // The manager uses serviceHolder from the superclass, so it can only be built after
        // super() has run.
        this.serviceHelper = new LocationListenerManager(context, this.serviceHolder);
    }

    @Override
    public final void disconnect() {
        synchronized (this.serviceHelper) {
            // Cleanup runs only while connected. super.disconnect() runs in either case, even when
            // cleanup throws, because any Exception is caught and logged.
            if (isConnected()) {
                try {
                    this.serviceHelper.removeAllUpdates();
                    this.serviceHelper.clearMockMode();
                } catch (Exception e) {
                    // parseInt of "0" is always zero, so tagKey is 66 and messageKey is 11, each
                    // looked up with a StringTable seed. For a nonzero seed both fallback
                    // arguments reduce to "".
                    int parseInt = Integer.parseInt("0");
                    int tagKey = parseInt != 0 ? 3 : 66;
                    int seed = parseInt != 0 ? 1 : StringTable.seed();
                    String tag = StringTable.lookup(tagKey, seed * 5 % seed == 0 ? "" : StringTable.lookup(98, ""));
                    int messageKey = Integer.parseInt("0") != 0 ? 1 : 11;
                    int messageSeed = StringTable.seed();
                    Log.e(tag, StringTable.lookup(messageKey, messageSeed * 3 % messageSeed != 0 ? StringTable.lookup(36, "") : ""), e);
                }
            }
            super.disconnect();
        }
    }

    /**
     * A LocationClientException from the manager is discarded, so callers see only RemoteException
     * from the remote call.
     */
    public final void removeLocationUpdates(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<LocationListener> listenerKey, ILocationCallback callback) throws RemoteException {
        try {
            this.serviceHelper.removeLocationUpdates(listenerKey, callback);
        } catch (LocationClientException unused) {
        }
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, com.google.android.gms.common.api.internal.ListenerHolder<LocationListener> listenerHolder, ILocationCallback callback) throws RemoteException {
        // Held under the same lock as disconnect, so a request and a teardown never interleave.
        synchronized (this.serviceHelper) {
            this.serviceHelper.requestLocationUpdates(locationRequest, listenerHolder, callback);
        }
    }
}
