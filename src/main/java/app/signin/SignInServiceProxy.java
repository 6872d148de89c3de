/*
 * Client side of SignInService: each method fills a request parcel from newRequest and sends it
 * through transactVoid with a fixed code, 7 for sendCode, 9 for sendStatus and 12 for
 * requestSignIn.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;
import app.errors.AccountService;
import strings.StringTable;

public final class SignInServiceProxy extends RemoteProxy implements SignInService {

    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, StringTable.lookup(27, StringTable.getKey() * 2 % StringTable.getKey() == 0 ? "" : StringTable.lookup(23, "")));
    }

    @Override
    public final void sendCode(int code) throws RemoteException {
        // Integer.parseInt("0") is 0, so the else branch always runs: data comes from newRequest
        // and i becomes 8, the code is written, str returns to "0", and i2 ends as 7, the code
        // that is sent.
        Parcel data;
        String str = "0";
        int i = 1;
        int i2 = 1;
        if (Integer.parseInt(str) != 0) {
            data = null;
        } else {
            data = newRequest();
            str = "26";
            i = 8;
        }
        if (i != 0) {
            data.writeInt(code);
            str = "0";
            i2 = i;
        }
        if (Integer.parseInt(str) == 0) {
            i2 = 7;
        }
        transactVoid(i2, data);
    }

    @Override
    public final void sendStatus(AccountService gmsService, int sessionId, boolean startServiceForResult) throws RemoteException {
        // The arguments go in as interface, session id, then flag, and the receiving side has to
        // read them in that order.
        Parcel data = newRequest();
        ParcelUtils.writeStrongInterface(data, gmsService);
        data.writeInt(sessionId);
        ParcelUtils.writeBoolean(data, startServiceForResult);
        transactVoid(9, data);
    }

    @Override
    public final void requestSignIn(SignInRequest request, SignInCallback signInCallback) throws RemoteException {
        // The first test is always false, so i stays 1, the parcel comes from newRequest, and the
        // request is written before the callback interface.
        int i = 1;
        Parcel obtainParcel;
        if (Integer.parseInt("0") != 0) {
            i = 13;
            obtainParcel = null;
        } else {
            obtainParcel = newRequest();
        }
        if (i != 0) {
            ParcelUtils.writeParcelable(obtainParcel, request);
        }
        ParcelUtils.writeStrongInterface(obtainParcel, signInCallback);
        transactVoid(12, obtainParcel);
    }

}
