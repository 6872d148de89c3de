/*
 * Gives SignInCallbackStub empty bodies for all five callbacks, so each incoming transaction is
 * acknowledged and ignored; four are final, which leaves onAccountData as the one a subclass can
 * override.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import apiavailability.ConnectionResult;

public class SignInCallbackAdapter extends SignInCallbackStub {

    @Override
    public final void onSignInResult(ConnectionResult result, SignInResult signInResult) {
    }

    @Override
    public final void onSignOut(Status status) {
    }

    @Override
    public final void onDisconnect(Status status) {
    }

    @Override
    public final void onAccount(Status status, GoogleSignInAccount account) {
    }

    @Override
    public void onAccountData(SignInPayload payload) {
    }
}
