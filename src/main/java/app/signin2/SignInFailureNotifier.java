/*
 * Runnable that reports a sign-in failure to its coordinator's callbacks, using a ConnectionResult
 * built from code 4.
 */
package app.signin2;

import apiavailability.ConnectionResult;

final class SignInFailureNotifier implements Runnable {
    private final SignInCoordinator owner;

    SignInFailureNotifier(SignInCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            this.owner.callbacks.onSignInFailed(new ConnectionResult(4));
        } catch (SignInStateException e) {
        }
    }
}
