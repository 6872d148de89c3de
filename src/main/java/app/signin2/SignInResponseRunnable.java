package app.signin2;

import app.signin.SignInPayload;

final class SignInResponseRunnable implements Runnable {
    private final SignInClient owner;
    private final SignInPayload signInResponse;

    SignInResponseRunnable(SignInClient owner, SignInPayload signInResponse) {
        this.owner = owner;
        this.signInResponse = signInResponse;
    }

    @Override
    public final void run() {
        try {
            SignInClient.handleSignInResponseOnOwner(this.owner, this.signInResponse);
        } catch (TaskCancelledException e) {
        }
    }
}
