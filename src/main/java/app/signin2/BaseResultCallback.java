/*
 * Base for resolution callbacks whose failure and resolved hooks throw AbstractMethodError, so a
 * subclass must override both before either is invoked.
 */
package app.signin2;

import apiavailability.ConnectionResult;

public class BaseResultCallback extends com.google.android.gms.common.api.internal.ResolutionCallback {
    protected void onConnectionFailed(ConnectionResult result, int index) {
        throw new AbstractMethodError();
    }

    protected void onResolved() {
        throw new AbstractMethodError();
    }

    protected BaseResultCallback() {
        super(null);
    }
}
