package app.location.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import api.client.ApiClient2;
import api.client.PendingResult;

@Deprecated
public interface FusedLocationApi {
    PendingResult<Status> removeLocationUpdates(ApiClient2 client, LocationListener callback);

    PendingResult<Status> requestLocationUpdates(ApiClient2 client, LocationRequest request, LocationListener callback);
}
