/*
 * Static entry point for the location API. It builds one Api object tied to a LocationClient
 * builder and key, and it exposes shared deprecated implementations of the fused location,
 * geofencing and settings calls.
 */
package app.location.api;

import api.client.Api;
import api.client.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import app.location.FusedLocationApiImpl;
import app.location.GeofencingApiImpl;
import app.location.LocationClient;
import app.location.SettingsApiImpl;
import app.strings.StringTable;

public class LocationServices {

    public static final Api<Object> API;
    private static final Api.ClientBuilder<LocationClient, Object> clientBuilder = new LocationClientBuilder();
    private static final Api.ClientKey<LocationClient> clientKey = new Api.ClientKey<>();
    @Deprecated
    public static final FusedLocationApi fusedLocationApi;

    @Deprecated
    public static final GeofencingApi geofencingApi;

    @Deprecated
    public static final SettingsApi settingsApi;

    /**
     * Base for operations that run against the LocationClient registered under API; constructing
     * one first initializes this class, so API is already set.
     */
    public static abstract class LocationApiMethod<R extends Result> extends com.google.android.gms.common.api.internal.ApiMethodImpl<R, LocationClient> {
        public LocationApiMethod(GoogleApiClient apiClient) {
            super(API, apiClient);
        }
    }

    static {
        // Static fields initialize in source order, so clientBuilder and clientKey are already
        // non-null when API is built here.
        int key = StringTable.randomKey();
        API = new Api<>(StringTable.decrypt(1927, key * 5 % key == 0 ? "" : StringTable.decrypt(35, "")), clientBuilder, clientKey);
        fusedLocationApi = new FusedLocationApiImpl();
        geofencingApi = new GeofencingApiImpl();
        settingsApi = new SettingsApiImpl();
    }
}
