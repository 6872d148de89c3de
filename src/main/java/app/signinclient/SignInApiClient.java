/*
 * Sign-in client contract on top of Api.GoogleClient: connect, sign out, fetch a remote account
 * through an AccountService, and resolve an account into a SignInCallback.
 */
package app.signinclient;

import api.client.Api;
import app.errors.AccountService;
import app.signin.SignInCallback;

/** The sign-in client of the app's Play services client copy. */
public interface SignInApiClient extends Api.GoogleClient {
    void connect();

    void signOut();

    void getRemoteAccount(AccountService accountService, boolean enabled);

    void resolveAccount(SignInCallback callback);
}
