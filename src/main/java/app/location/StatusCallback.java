/*
 * Receives a LocationStatusResult from the remote side and hands its Status to the waiting
 * ResultHolder, which completes the pending call.
 */
package app.location;

import com.google.android.gms.common.api.Status;

import api.client.ResultHolder;

final class StatusCallback extends LocationCallbackStub {
    private final ResultHolder<Status> resultHolder;

    public StatusCallback(ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onLocationResult(LocationStatusResult result) {
        try {
            // A StatusCallbackException is swallowed, and the holder is left without a result.
            resultHolder.setResult(result.getStatus());
        } catch (StatusCallbackException e) {
        }
    }
}
