/*
 * Wraps one API call as its own pending result: run calls doExecute on the client, and the first
 * result set, by the subclass or by a failure, is kept. That result goes to every status callback
 * and then to the single result callback. Callbacks added after the result is in are called at
 * once on the adding thread, and cancel drops all callbacks and blocks any later result. State
 * sits under the object's monitor, while callbacks are called outside it.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import api.client.Api;
import api.client.GoogleApiClient;
import api.client.PendingResult;
import api.client.ResultHolder;

/**
 * The app's copy of the library's API method: a call run on the connected client of its Api,
 * whose result comes back to the pending result's callbacks.
 */
public abstract class ApiMethodImpl<R extends Result, A extends Api.ClientBase> extends PendingResult<R> implements ResultHolder<R> {
    private final Api<?> api;
    private final List<StatusListener> statusCallbacks = new ArrayList<>();
    private ResultCallback<? super R> resultCallback;
    private R result;
    private boolean canceled;

    protected ApiMethodImpl(Api<?> api, GoogleApiClient client) {
        this.api = api;
    }

    protected abstract void doExecute(A client) throws RemoteException;

    protected abstract R createFailedResult(Status status);

    public final Api<?> getApi() {
        return api;
    }

    /** Runs the call on the connected client; a failed call sets a failed result. */
    public final void run(A client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            // Status code 8 with the exception message marks the failure; the exception is then
            // rethrown so the caller can drop or suspend its connection.
            setResult(createFailedResult(new Status(8, e.getLocalizedMessage())));
            throw e;
        } catch (RemoteException e) {
            // Other remote failures end here: the call gets a failed result and the caller sees no
            // exception.
            setResult(createFailedResult(new Status(8, e.getLocalizedMessage())));
        }
    }

    /** Marks the call as handed to a client; this copy keeps no transforms to hold on to. */
    public final void markHandedOff() {
    }

    @Override
    public final void setResult(R result) {
        List<StatusListener> callbacks;
        ResultCallback<? super R> callback;
        synchronized (this) {
            // Only the first result is kept; a second setResult, or one after cancel, is ignored.
            if (this.result != null || canceled) {
                return;
            }
            this.result = result;
            // Copies taken under the lock let the callbacks run unlocked, so a slow callback does
            // not hold up other threads waiting on this object.
            callbacks = new ArrayList<>(statusCallbacks);
            callback = resultCallback;
        }
        for (StatusListener statusCallback : callbacks) {
            statusCallback.onStatusReceived(result.getStatus());
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public final void addStatusCallback(StatusListener callback) {
        R ready;
        synchronized (this) {
            ready = result;
            if (ready == null) {
                statusCallbacks.add(callback);
            }
        }
        if (ready != null) {
            callback.onStatusReceived(ready.getStatus());
        }
    }

    @Override
    public final synchronized void cancel() {
        canceled = true;
        resultCallback = null;
        statusCallbacks.clear();
    }

    @Override
    public final Integer getSequenceNumber() {
        return null;
    }

    @Override
    public final synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> callback) {
        R ready;
        synchronized (this) {
            ready = result;
            if (ready == null) {
                // Only one result callback is held; setting another before the result arrives
                // replaces the first.
                resultCallback = callback;
            }
        }
        if (ready != null && !canceled) {
            callback.onResult(ready);
        }
    }
}
