/*
 * Defines an asynchronous result of type R that can be canceled, queried for a sequence number,
 * and given a result callback or status listeners.
 */
package api.client;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {
    public abstract void addStatusCallback(StatusListener callback);

    public abstract void cancel();

    public abstract Integer getSequenceNumber();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback<? super R> resultCallback);

    public interface StatusListener {
        void onStatusReceived(Status status);
    }
}
