/*
 * Receives the outcome of a sign-in: either a failing connection result, or an account service
 * together with a set of scopes.
 */
package app.signin2;

import app.errors.AccountService;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import apiavailability.ConnectionResult;

public interface SignInCallbacks {
    void onSignInFailed(ConnectionResult result);

    void onSignInSucceeded(AccountService service, Set<Scope> set);
}
