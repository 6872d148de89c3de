/*
 * Gives each LifecycleActivity one helper, made on first request, and records each client that
 * helper starts under its id before connecting it. The map holds activities weakly, so an
 * activity's helper can go once nothing else refers to the activity.
 */
package com.google.android.gms.common.api.internal;

import android.util.SparseArray;

import java.util.Map;
import java.util.WeakHashMap;

import api.client.GoogleApiClient;

/** The app's copy of the library's auto-manage helper: the clients an activity keeps connected, by id. */
public final class AutoManageHelper {
    private static final Map<LifecycleActivity, AutoManageHelper> helpers = new WeakHashMap<>();
    private final SparseArray<GoogleApiClient> clients = new SparseArray<>();

    public static AutoManageHelper forActivity(LifecycleActivity activity) {
        synchronized (helpers) {
            AutoManageHelper helper = helpers.get(activity);
            if (helper == null) {
                helper = new AutoManageHelper();
                helpers.put(activity, helper);
            }
            return helper;
        }
    }

    public void startAutoManage(int clientId, GoogleApiClient client, GoogleApiClient.OnConnectionFailedListener listener) {
        // Each id may be started once per helper; a repeat throws IllegalStateException before
        // anything is registered.
        if (clients.indexOfKey(clientId) >= 0) {
            throw new IllegalStateException();
        }
        clients.put(clientId, client);
        if (listener != null) {
            client.registerConnectionFailedListener(listener);
        }
        client.connect();
    }
}
