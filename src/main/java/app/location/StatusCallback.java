package app.location;

import com.google.android.gms.common.api.Status;

import api.client.ResultHolder;

final class StatusCallback extends LocationCallbackStub {
    private final ResultHolder<Status> StatusResolver;

    public StatusCallback(ResultHolder<Status> taskCompletionSource) {
        StatusResolver = taskCompletionSource;
    }

    @Override
    public final void onLocationResult(LocationStatusResult result) {
        try {
            StatusResolver.setResult(result.getStatus());
        } catch (StatusCallbackException e) {
        }
    }
}
