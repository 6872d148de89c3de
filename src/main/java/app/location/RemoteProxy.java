package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder Binder;

    private final String Descriptor;

    protected RemoteProxy(IBinder iBinder, String str) {
        Binder = iBinder;
        Descriptor = str;
    }

    @Override
    public IBinder asBinder() {
        return Binder;
    }

    protected final Parcel createRequestParcel() {
        try {
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(Descriptor);
            return obtain;
        } catch (DatabaseHelper e) {
            return null;
        }
    }


    protected final void transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            Binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
