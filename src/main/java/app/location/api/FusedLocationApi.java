/*
 * Declares the two deprecated calls that start and stop location updates for a listener through a
 * connected client, each giving back a pending Status result.
 */
package app.location.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import api.client.GoogleApiClient;
import api.client.PendingResult;

@Deprecated
public interface FusedLocationApi {
    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener callback);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener callback);
}
