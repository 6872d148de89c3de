/*
 * Drives a fixed map of clients through one counter, connecting: -1 means not connecting, a
 * positive value counts the clients still to report connected, and 0 means all are connected.
 * connect checks Play services for each client and then connects them; each onConnected lowers the
 * count, and the last one runs every call that enqueue held and tells the event manager. A Play
 * services failure, a suspension or disconnect puts the count back to -1. The lock guards the
 * counter and the queue, while client and event-manager calls run outside it.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;

import com.google.android.gms.common.api.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;

import api.client.Api;
import api.client.GoogleApiClient;
import app.errors.ClientSettings;
import app.errors.ConnectionEventManager;
import app.errors.LoaderIdCache;
import app.errors.ServiceClient;
import app.signin2.ApiClientCallbacks;
import app.signin2.ClientCallbackRelay;
import app.signinclient.SignInApiClient;
import app.signinclient.SignInOptions;
import apiavailability.ConnectionResult;
import apiavailability.GoogleApiAvailability;

/**
 * The app's copy of the library's GoogleApiClient: checks that Play services is there for each
 * client, connects the clients, runs API calls on them once all are connected, and tells the
 * caller's callbacks and listeners through the app's connection event manager.
 */
public final class GoogleApiClientImpl extends GoogleApiClient implements ApiClientCallbacks, ConnectionEventManager.ClientHost {
    private final Context context;
    private final Lock lock;
    private final Looper looper;
    private final LoaderIdCache availability;
    private final ConnectionEventManager events;
    private final Map<Api.AnyClientKey<?>, Api.GoogleClient> clients;
    private final Queue<ApiMethodImpl<?, ?>> pending = new LinkedList<>();
    private int connecting = -1;

    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings, GoogleApiAvailability availability,
            Api.ClientBuilder<? extends SignInApiClient, SignInOptions> signInBuilder, Map<Api<?>, Boolean> optionalApis,
            List<ConnectionCallbacks> connectionCallbacks, List<OnConnectionFailedListener> failedListeners,
            Map<Api.AnyClientKey<?>, Api.GoogleClient> clients, int autoManageId, int signInMode,
            ArrayList<ClientCallbackRelay> relays, boolean unused) {
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        this.availability = new LoaderIdCache(availability);
        this.events = new ConnectionEventManager(looper, this);
        // Callbacks and listeners given at construction go to the event manager, which every
        // connection event below is sent to.
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            events.registerConnectionCallbacks(callbacks);
        }
        for (OnConnectionFailedListener listener : failedListeners) {
            events.registerConnectionFailedListener(listener);
        }
        this.clients = clients;
        for (ClientCallbackRelay relay : relays) {
            relay.setClient(this);
        }
    }

    /** Sign-in mode of the clients: 1 when one needs an account, 3 when none does. */
    public static int selectSignInMode(Collection<Api.GoogleClient> clients, boolean signInAllowed) {
        boolean requiresAccount = false;
        boolean providesSignIn = false;
        for (Api.GoogleClient client : clients) {
            requiresAccount |= client.requiresAccount();
            providesSignIn |= client.requiresGooglePlayServices();
        }
        // Example: one client needs an account and one requires Play services; with sign-in
        // allowed the result is 2, and with it not allowed 1. If no client needs an account, the
        // result is 3 whatever else holds.
        if (requiresAccount) {
            return providesSignIn && signInAllowed ? 2 : 1;
        }
        return 3;
    }

    @Override
    public void connect() {
        List<Api.GoogleClient> toConnect = new ArrayList<>();
        ConnectionResult failure = null;
        lock.lock();
        try {
            // A connect while already connecting or connected does nothing.
            if (connecting >= 0) {
                return;
            }
            // Zero clients leaves the count at 0, so isConnected is true at once and no
            // onConnected follows.
            connecting = clients.size();
            events.activate();
            for (Api.GoogleClient client : clients.values()) {
                int code = availability.resolveId(context, client);
                // The first nonzero code from resolveId stops the loop, and no client is
                // connected.
                if (code != 0) {
                    failure = new ConnectionResult(code, null);
                    break;
                }
                toConnect.add(client);
            }
        } finally {
            lock.unlock();
        }
        if (failure != null) {
            // Reported outside the lock; onApiFailure then disconnects, which resets the count to
            // -1.
            onApiFailure(failure, null, false);
            return;
        }
        for (Api.GoogleClient client : toConnect) {
            // Each client must be a ServiceClient for this cast; another type throws
            // ClassCastException.
            client.connect(((ServiceClient<?>) client).new ConnectionFailureNotifier());
        }
    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            connecting = -1;
            // Queued calls are dropped here without a result.
            pending.clear();
        } finally {
            lock.unlock();
        }
        events.deactivate();
        for (Api.GoogleClient client : clients.values()) {
            client.disconnect();
        }
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).println(isConnected());
        for (Api.GoogleClient client : clients.values()) {
            client.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public <A extends Api.ClientBase, T extends ApiMethodImpl<? extends Result, A>> T enqueue(T method) {
        lock.lock();
        try {
            if (!isConnected()) {
                // Not yet connected: the call waits in the queue until the last onConnected runs
                // it.
                pending.add(method);
                return method;
            }
        } finally {
            lock.unlock();
        }
        return execute(method);
    }

    @Override
    public <A extends Api.ClientBase, T extends ApiMethodImpl<? extends Result, A>> T execute(T method) {
        if (!isConnected()) {
            throw new IllegalStateException();
        }
        // The call's Api gives the key of the client to run it on; the cast to A is unchecked.
        A client = (A) clients.get(method.getApi().getClientKey());
        try {
            method.run(client);
        } catch (DeadObjectException e) {
            // The call already has a failed result from run; the whole client is marked suspended
            // with cause 1.
            onConnectionSuspended(1);
        }
        return method;
    }

    @Override
    public Looper getLooper() {
        return looper;
    }

    @Override
    public boolean isConnected() {
        lock.lock();
        try {
            return connecting == 0;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        events.registerConnectionFailedListener(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        events.unregisterConnectionFailedListener(listener);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        List<ApiMethodImpl<?, ?>> queued;
        lock.lock();
        try {
            // Calls while not connecting, or after all clients are connected, are ignored;
            // otherwise the count drops by one, and only the call that brings it to 0 goes on.
            // With three clients the count goes 3 to 2, 2 to 1, then 1 to 0, and the third call
            // runs the queue.
            if (connecting <= 0 || --connecting > 0) {
                return;
            }
            // The queue is copied and emptied under the lock, so the queued calls then run without
            // holding it.
            queued = new ArrayList<>(pending);
            pending.clear();
        } finally {
            lock.unlock();
        }
        for (ApiMethodImpl<?, ?> method : queued) {
            execute(method);
        }
        // Listeners hear of the connection only after the queued calls have run.
        events.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        lock.lock();
        try {
            // With the count at -1, later onConnected calls are ignored until connect runs again;
            // the clients are not disconnected here.
            connecting = -1;
        } finally {
            lock.unlock();
        }
        events.onConnectionSuspended(cause);
    }

    @Override
    public void onApiFailure(ConnectionResult result, Api<?> api, boolean requestSignIn) {
        // Listeners are told first, then disconnect clears the queue and disconnects every client.
        events.onConnectionFailure(result);
        disconnect();
    }

    @Override
    public Bundle getExtraArgs() {
        return null;
    }
}
