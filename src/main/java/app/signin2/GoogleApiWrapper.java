/*
 * Adapts a single ApiClient to the GoogleApiClient surface by extending StubApiClient. enqueue and
 * getLooper delegate to the wrapped client, while every other StubApiClient method still throws
 * UnsupportedOperationException with the message passed to the superclass.
 */
package app.signin2;

import android.os.Looper;

import api.client.Api;
import api.client.ApiClient;
import com.google.android.gms.common.api.Result;
import app.strings.StringTable;

public final class GoogleApiWrapper<O extends Api.ApiOptions> extends StubApiClient {
    private final ApiClient<O> api;

    public GoogleApiWrapper(ApiClient<O> api) {
        super(StringTable.decode(3, decodeSuffix()));
        this.api = api;
    }

    private static String decodeSuffix() {
        int key = StringTable.key();
        return key * 3 % key == 0 ? "" : StringTable.decode(94, "");
    }

    @Override
    public final <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T enqueue(T operation) {
        try {
            // Returns null instead of propagating when the wrapped client throws
            // ServiceUnavailableException.
            return this.api.execute(operation);
        } catch (ServiceUnavailableException e) {
            return null;
        }
    }

    @Override
    public final Looper getLooper() {
        try {
            return this.api.getLooper();
        } catch (ServiceUnavailableException e) {
            return null;
        }
    }
}
