/*
 * Sign-in options that request nothing. Every getter returns a constant false or null, so
 * DEFAULT_OPTIONS and any new instance behave identically. SignInApi's builder substitutes
 * DEFAULT_OPTIONS when it is handed null.
 */
package app.signinclient;

import api.client.Api;

/** Options of the sign-in client; the default asks for nothing beyond the account. */
public final class SignInOptions implements Api.ApiOptions {
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions();

    public boolean isOfflineAccess() {
        return false;
    }

    public boolean isIdTokenRequested() {
        return false;
    }

    public String getServerClientId() {
        return null;
    }

    public boolean isForceCodeForRefreshToken() {
        return false;
    }

    public String getAccountName() {
        return null;
    }

    public boolean isEmailRequested() {
        return false;
    }

    public Long getTimeout() {
        return null;
    }

    public Long getMaxAge() {
        return null;
    }
}
