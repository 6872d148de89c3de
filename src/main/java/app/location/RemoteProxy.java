/*
 * Client-side Binder proxy. It builds request parcels stamped with the interface descriptor, sends
 * them with transact, and checks the reply for an exception raised remotely. The matching stub's
 * enforceInterface compares that token.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;

    private final String descriptor;

    protected RemoteProxy(IBinder iBinder, String str) {
        binder = iBinder;
        descriptor = str;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * The interface token must come first so that the receiving stub can verify the descriptor. On
     * RequestParcelException this returns null.
     */
    protected final Parcel createRequestParcel() {
        try {
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(descriptor);
            return obtain;
        } catch (RequestParcelException e) {
            return null;
        }
    }


    /**
     * Flag 0 makes the call synchronous with a reply. readException rethrows any exception the
     * remote side wrote into the reply. Both parcels are recycled in finally, so the caller's
     * request parcel is unusable afterward.
     */
    protected final void transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /* Sends one parcelable to the remote side; a failed call is rethrown without being declared */
    protected final void send(int code, Parcelable value) {
        Parcel data = createRequestParcel();
        ParcelUtil.writeParcelable(data, value);
        try {
            transactAndRead(code, data);
        } catch (RemoteException e) {
            // T is inferred as RuntimeException, so the checked RemoteException escapes without a
            // throws clause. The unchecked cast is erased, and rethrow never returns normally.
            throw RemoteProxy.<RuntimeException>rethrow(e);
        }
    }

    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
