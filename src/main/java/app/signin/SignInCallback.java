/*
 * Declares the callbacks the sign-in service calls over Binder, one per kind of result, carrying a
 * status, connection result, account or payload; SignInCallbackStub maps incoming transaction
 * codes onto them.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import apiavailability.ConnectionResult;
import android.os.RemoteException;

public interface SignInCallback extends IInterface {

    void onAccountData(SignInPayload payload) throws RemoteException;

    void onSignInResult(ConnectionResult result, SignInResult signInResult);

    void onSignOut(Status status);

    void onDisconnect(Status status);

    void onAccount(Status status, GoogleSignInAccount account);

}
