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
import api.client.ApiClient2;
import app.errors.ServiceClient;
import app.signin2.ApiKey;
import apiavailability.ConnectionResult;

/** The app's copy of the library's API manager: one connected client per API, that runs the API's calls. */
public final class c_2 {
    private static c_2 instance;
    private final AtomicInteger nextClientId = new AtomicInteger();
    private final Map<ApiKey<?>, a_2<?>> clients = new HashMap<>();

    public static synchronized c_2 h(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public int k() {
        return nextClientId.getAndIncrement();
    }

    public <O extends Api.ApiOptions> void f(ApiClient<O> api, int type, b_2<?, ?> method) {
        a_2<?> client;
        synchronized (clients) {
            client = clients.get(api.getApiKey());
            if (client == null) {
                client = new a_2<>(api);
                clients.put(api.getApiKey(), client);
            }
        }
        client.run(method);
    }

    /** One API's client: runs the calls once connected, fails them when it cannot connect. */
    public static final class a_2<O extends Api.ApiOptions> implements ApiClient2.ConnectionCallbacks, ApiClient2.OnConnectionFailedListener {
        private final Queue<b_2<?, ?>> queue = new LinkedList<>();
        private final Api.GoogleClient client;

        a_2(ApiClient<O> api) {
            this.client = api.createClient(api.getLooper(), this);
        }

        synchronized void run(b_2<?, ?> method) {
            if (client.isConnected()) {
                runNow(method);
                return;
            }
            queue.add(method);
            if (!client.isConnectingOrConnected()) {
                client.connect(((ServiceClient<?>) client).new ConnectionFailureNotifier());
            }
        }

        private void runNow(b_2 method) {
            try {
                method.run(client);
            } catch (DeadObjectException e) {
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
                b_2 method = queue.remove();
                method.setResult(method.g(new Status(result.getErrorCode())));
            }
        }
    }
}
