package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderParcel;
import app.binder.BinderProxy;
import app.errors.AccountService;
import strings.StringTable;

public final class SignInServiceProxy extends BinderProxy implements SignInService {

    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, StringTable.lookup(27, StringTable.getKey() * 2 % StringTable.getKey() == 0 ? "" : StringTable.lookup(23, "")));
    }

    @Override
    public final void sendCode(int code) throws RemoteException {
        Parcel data;
        String str = "0";
        int i = 1;
        int i2 = 1;
        if (Integer.parseInt(str) != 0) {
            data = null;
        } else {
            data = obtainParcel();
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
        transact(i2, data);
    }

    @Override
    public final void sendStatus(AccountService gmsService, int clientVersion, boolean startServiceForResult) throws RemoteException {
        Parcel data = obtainParcel();
        BinderParcel.writeInterface(data, gmsService);
        data.writeInt(clientVersion);
        BinderParcel.writeBoolean(data, startServiceForResult);
        transact(9, data);
    }

    @Override
    public final void requestSignIn(SignInRequest request, SignInCallback signInCallback) throws RemoteException {
        int i = 1;
        Parcel obtainParcel;
        if (Integer.parseInt("0") != 0) {
            i = 13;
            obtainParcel = null;
        } else {
            obtainParcel = obtainParcel();
        }
        if (i != 0) {
            BinderParcel.writeParcelable(obtainParcel, request);
        }
        BinderParcel.writeInterface(obtainParcel, signInCallback);
        transact(12, obtainParcel);
    }

}
