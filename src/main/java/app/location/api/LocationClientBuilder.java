/*
 * Factory that the location API uses to create its client, passing the context, looper, connection
 * callbacks, settings and a name string into a LocationClient.
 */
package app.location.api;

import android.content.Context;
import android.os.Looper;

import api.client.Api;
import api.client.GoogleApiClient;
import app.errors.ClientSettings;
import app.location.LocationClient;
import app.strings.StringTable;

final class LocationClientBuilder extends Api.ClientBuilder {

    /**
     * The obj options argument is ignored; only the other arguments reach the client.
     */
    @Override
    public final Api.GoogleClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        try {
            int key = StringTable.randomKey();
            return new LocationClient(context, looper, connectionCallbacks, onConnectionFailedListener, StringTable.decrypt(103, key * 5 % key == 0 ? "" : StringTable.decrypt(104, "")), clientSettings);
        } catch (ClientCreationException unused) {
            return null;
        }
    }
}
