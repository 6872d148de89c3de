/*
 * Keeps one ApiConnection per ApiKey in a process-wide singleton and hands each API call to it. A
 * call on a connected client runs at once; otherwise it waits in that connection's queue, the
 * first waiting call starts the connect, and the queue is drained in order on onConnected or
 * failed on onConnectionFailed. All of one connection's work is serialized on that connection's
 * monitor.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import api.client.Api;
import api.client.ApiClient;
import api.client.GoogleApiClient;
import app.errors.ServiceClient;
import app.signin2.ApiKey;
import apiavailability.ConnectionResult;

/** The app's copy of the library's API manager: one connected client per API, that runs the API's calls. */
public final class ApiManager {
    private static ApiManager instance;
    private final AtomicInteger nextClientId = new AtomicInteger();
    private final Map<ApiKey<?>, ApiConnection<?>> clients = new HashMap<>();

    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Ids count up from 0 across the process, one per call, and wrap to negative after
     * Integer.MAX_VALUE.
     */
    public int newClientId() {
        return nextClientId.getAndIncrement();
    }

    public <O extends Api.ApiOptions> void execute(ApiClient<O> api, int type, ApiMethodImpl<?, ?> method) {
        ApiConnection<?> client;
        // Lookup and insert share one lock, so two first calls for the same key cannot create two
        // connections.
        synchronized (clients) {
            client = clients.get(api.getApiKey());
            if (client == null) {
                client = new ApiConnection<>(api);
                clients.put(api.getApiKey(), client);
            }
        }
        // run is called outside the map lock, so a slow connection does not block calls for other
        // APIs.
        client.run(method);
    }

    /** One API's client: runs the calls once connected, fails them when it cannot connect. */
    public static final class ApiConnection<O extends Api.ApiOptions> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        private final Queue<ApiMethodImpl<?, ?>> queue = new LinkedList<>();
        private final Api.GoogleClient client;

        ApiConnection(ApiClient<O> api) {
            this.client = api.createClient(api.getLooper(), this);
        }

        synchronized void run(ApiMethodImpl<?, ?> method) {
            if (client.isConnected()) {
                runNow(method);
                return;
            }
            queue.add(method);
            // A call made while a connect is under way is only queued; no second connect starts.
            if (!client.isConnectingOrConnected()) {
                client.connect(((ServiceClient<?>) client).new ConnectionFailureNotifier());
            }
        }

        private void runNow(ApiMethodImpl method) {
            try {
                method.run(client);
            } catch (DeadObjectException e) {
                // ApiMethodImpl.run has already set a failed result; once the client is
                // disconnected, the next call through run queues and connects again.
                client.disconnect();
            }
        }

        @Override
        public synchronized void onConnected(Bundle connectionHint) {
            while (!queue.isEmpty()) {
                runNow(queue.remove());
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }

        @Override
        public synchronized void onConnectionFailed(ConnectionResult result) {
            while (!queue.isEmpty()) {
                ApiMethodImpl method = queue.remove();
                // Each waiting call gets a failed result carrying the connection's error code, in
                // queue order.
                method.setResult(method.createFailedResult(new Status(result.getErrorCode())));
            }
        }
    }
}
