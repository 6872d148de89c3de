/*
 * Client-side binder proxy that sends a GetServiceRequest together with a ResultCallback binder in
 * one transaction, and passes remote failures back to the caller.
 */
package app.errors;

import android.os.IBinder;
import android.os.Parcel;

import app.location.api.StringDecryptor;
import app.strings.StringTable;

final class RemoteServiceProxy implements ServiceRegistrar {
    private final IBinder binder;

    RemoteServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final void getService(ResultCallback callback, GetServiceRequest getServiceRequest) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                int seed = StringTable.seed();
                data.writeInterfaceToken(StringTable.lookup(5, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 23)));
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                // The int flag tells the receiver whether a request body follows: 1 before the
                // written request, 0 when the request is null.
                if (getServiceRequest != null) {
                    data.writeInt(1);
                    getServiceRequest.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                this.binder.transact(46, data, reply, 0);
                // readException throws any exception the remote side recorded in the reply.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // Generic erasure makes the cast in rethrow a no-op, so checked exceptions such as
            // RemoteException leave this undeclared method unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
