package api.client;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends GetServiceRequest> {
    public abstract void addStatusCallback(StatusCallback callback);

    public abstract void cancel();

    public abstract Integer getSequenceNumber();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback<? super R> resultCallback);

    public interface StatusCallback {
        void onStatusReceived(Status status);
    }
}
