/*
 * Server-side Binder base that registers itself under a descriptor in the constructor. Incoming
 * transactions are routed to dispatchTransaction, which subclasses supply.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }


    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above 16777215, the last user-defined transaction code, are system transactions
        // handled by Binder. User codes must first carry a matching interface token, which
        // enforceInterface checks before dispatch.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // A handled system code returns true here; every other code, including unhandled system
        // codes, reaches dispatchTransaction.
        return dispatchTransaction(code, data, reply, flags);
    }
}
