package app.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import api.client.ApiClient2;
import app.location.api.LocationServices;

abstract class BaseLocationTask extends LocationServices.LocationApiMethod {
    public BaseLocationTask(ApiClient2 client) {
        super(client);
    }

    @Override
    public Result createFailedResult(Status googleApiStatus) {
        return googleApiStatus;
    }
}
