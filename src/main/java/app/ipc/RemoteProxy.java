package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy for remote binder interfaces.
 *
 * <p>This is a simple base proxy class that is used to implement proxies. It provides:
 * <ul>
 *     <li>Access to the binder interface.</li>
 *     <li>Implementations for {@link #asBinder()}.</li>
 *     <li>Creation of request parcels through {@link #newRequest()}.</li>
 *     <li>Transactions with {@code Parcel}: {@link #transactForResult(int, Parcel)},
 *     {@link #transactVoid(int, Parcel)}.</li>
 * </ul>
 */
public class RemoteProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String className) {
        this.binder = binder;
        this.descriptor = className;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * New request parcel.
     *
     * @return a parcel holding the interface token, or null if it could not be created.
     */
    protected final Parcel newRequest() {
        try {
            Parcel request = Parcel.obtain();
            request.writeInterfaceToken(this.descriptor);
            return request;
        } catch (ParcelException e) {
            return null;
        }
    }

    public final Parcel transactForResult(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    protected final void transactVoid(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
