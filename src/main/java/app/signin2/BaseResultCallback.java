package app.signin2;

import apiavailability.ConnectionResult;

public class BaseResultCallback extends com.google.android.gms.common.api.internal.x0_2 {
    protected void d(ConnectionResult result, int index) {
        throw new AbstractMethodError();
    }

    protected void f() {
        throw new AbstractMethodError();
    }

    protected BaseResultCallback() {
        super(null);
    }
}
