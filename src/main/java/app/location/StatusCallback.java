package app.location;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends LocationCallbackStub {
    private final n2.d_2<Status> StatusResolver;

    public StatusCallback(n2.d_2<Status> taskCompletionSource) {
        StatusResolver = taskCompletionSource;
    }

    @Override
    public final void onLocationResult(LocationStatusResult result) {
        try {
            StatusResolver.a(result.a());
        } catch (VerificarOrtofotoBinding e) {
        }
    }
}
