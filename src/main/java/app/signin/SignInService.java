/*
 * Lists the calls a client makes on the remote sign-in service; SignInServiceProxy sends each one
 * as a Binder transaction with its own code.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import app.errors.AccountService;

public interface SignInService extends IInterface {
    void requestSignIn(SignInRequest request, SignInCallback callback) throws RemoteException;

    void sendCode(int code) throws RemoteException;

    void sendStatus(AccountService gmsService, int sessionId, boolean startServiceForResult) throws RemoteException;
}
