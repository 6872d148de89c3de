/*
 * Subclasses must implement both abstract methods, and they reach the LifecycleFragment given at
 * construction through the protected final field, which never changes.
 */
package com.google.android.gms.common.api.internal;

import apiavailability.ConnectionResult;

/** The app's copy of the library's base of the callbacks told how a failed connection's resolution ends. */
public abstract class ResolutionCallback {
    protected final LifecycleFragment fragment;

    protected ResolutionCallback(LifecycleFragment fragment) {
        this.fragment = fragment;
    }

    /** The connection of the client at this index failed with this result. */
    protected abstract void onConnectionFailed(ConnectionResult result, int index);

    /** The failure was resolved. */
    protected abstract void onResolved();
}
