/*
 * Base for location calls run through a GoogleApiClient. When a call fails, the failure Status
 * itself is returned as the Result, since Status implements Result.
 */
package app.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import api.client.GoogleApiClient;
import app.location.api.LocationServices;

abstract class BaseLocationTask extends LocationServices.LocationApiMethod {
    public BaseLocationTask(GoogleApiClient client) {
        super(client);
    }

    @Override
    public Result createFailedResult(Status googleApiStatus) {
        return googleApiStatus;
    }
}
