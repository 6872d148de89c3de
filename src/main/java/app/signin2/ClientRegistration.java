/*
 * Immutable record tying a listener registration to a request code and to the API client it
 * belongs to; all three fields are public and final.
 */
package app.signin2;

import api.client.ApiClient;

public final class ClientRegistration {
    public final ApiClient<?> api;
    public final int requestCode;
    public final com.google.android.gms.common.api.internal.ListenerRegistration registration;

    public ClientRegistration(com.google.android.gms.common.api.internal.ListenerRegistration registration, int requestCode, ApiClient<?> api) {
        this.registration = registration;
        this.requestCode = requestCode;
        this.api = api;
    }
}
