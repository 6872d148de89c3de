package app.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallback extends IInterface {

    void onAccountData(SignInPayload payload);

    void onSignInResult(l2.b_2 result, SignInResult signInResult);

    void onSignOut(Status status);

    void onDisconnect(Status status);

    void onAccount(Status status, GoogleSignInAccount account);

}
