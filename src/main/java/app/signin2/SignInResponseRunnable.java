/*
 * Runnable that passes a stored sign-in payload to SignInCoordinator.handleSignInResponseOnOwner
 * for its owner, so the response is handled on whichever thread runs it; a TaskCancelledException
 * is swallowed.
 */
package app.signin2;

import app.signin.SignInPayload;

final class SignInResponseRunnable implements Runnable {
    private final SignInCoordinator owner;
    private final SignInPayload signInResponse;

    SignInResponseRunnable(SignInCoordinator owner, SignInPayload signInResponse) {
        this.owner = owner;
        this.signInResponse = signInResponse;
    }

    @Override
    public final void run() {
        try {
            SignInCoordinator.handleSignInResponseOnOwner(this.owner, this.signInResponse);
        } catch (TaskCancelledException e) {
        }
    }
}
