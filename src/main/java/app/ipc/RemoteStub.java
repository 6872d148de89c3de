package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base stub for remote binder interfaces.
 */
public class RemoteStub extends Binder implements IInterface {

    /**
     * Creates a stub.
     * @param className The class name of the binder interface.
     */
    protected RemoteStub(String className) {
        this.attachInterface(this, className);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles a transaction that was not handled by {@link Binder#onTransact(int, Parcel,
     * Parcel, int)}. Subclasses override this.
     *
     * @param code the transaction code
     * @param request the incoming data
     * @param reply the reply to write to
     * @param flags the transaction flags
     * @return whether the transaction was handled.
     */
    protected boolean dispatch(int code, Parcel request, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel request, Parcel reply, int flags)
            throws RemoteException {
        boolean result;
        if (code > 0xFFFFFF) {
            result = super.onTransact(code, request, reply, flags);
        } else {
            request.enforceInterface(getInterfaceDescriptor());
            result = false;
        }

        if (result == true) {
            return true;
        } else {
            return dispatch(code, request, reply, flags);
        }
    }
}
