/*
 * Entry point for starting and stopping fused location updates. Each call wraps its arguments in a
 * task and hands it to client.execute, returning that PendingResult.
 */
package app.location;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.LocationListener;

import api.client.GoogleApiClient;
import api.client.PendingResult;
import app.errors.Preconditions;
import app.location.api.FusedLocationApi;
import strings.StringTable;

public final class FusedLocationApiImpl implements FusedLocationApi {
    @Override
    public final PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener otherLocationListener) {
        try {
            return client.execute(new RemoveLocationUpdatesTask(this, client, otherLocationListener));
        } catch (RequestException e) {
            return null;
        }
    }

    @Override
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest locationRequest, LocationListener listener) {
        // The calling thread must have a Looper; the check runs here, before the task is queued.
        Looper looper = Looper.myLooper();
        // Integer.parseInt("0") is always zero, so the else branch runs: the message id is -61,
        // looked up with a fresh seed.
        int parseInt = Integer.parseInt("0");
        int seed = 1;
        int id;
        if (parseInt != 0) {
            id = 1;
        } else {
            seed = StringTable.seed();
            id = -61;
        }
        // For any nonzero seed, seed * 4 % seed is zero, so the fallback text passed is the empty
        // string.
        Preconditions.checkNotNull(looper, StringTable.lookup(id, seed * 4 % seed != 0 ? a3.c_2.b("", 93) : ""));
        return client.execute(new RequestLocationUpdatesTask(this, client, locationRequest, listener));
    }
}
