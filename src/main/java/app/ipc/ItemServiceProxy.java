/*
 * Client side of ItemService, mapping each call to a transaction code: remove 1, getSnippet 8,
 * showInfoWindow 11, equalsRemote 16, hashCodeRemote 17. The void calls go through transactVoid,
 * which recycles both parcels. The other calls use transactForResult and recycle the returned
 * reply after reading a string, int or boolean from it. The guard values parse to zero, so the
 * transacting branch runs each time.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.table.StringTable;

final class ItemServiceProxy extends RemoteProxy implements ItemService {

    /**
     * Initializes the proxy.
     *
     * @param binder the remote binder
     */
    ItemServiceProxy(IBinder binder) {
        // Each request starts with this descriptor, taken from StringTable by a check on a random
        // key.
        super(binder, descriptor(StringTable.randomKey()));
    }

    // Decodes the interface descriptor from a single key.
    private static String descriptor(int key) {
        return StringTable.decrypt(3, key * 2 % key == 0 ? "" : StringTable.decrypt(1, ""));
    }

    @Override
    public final void remove() throws RemoteException {
        // Only a TransactionException is caught here, and remove then returns as if the call had
        // succeeded.
        try {
            transactVoid(1, newRequest());
        } catch (TransactionException e) {
        }
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel request = newRequest();
        // guard is 0, so the else branch sets code 17 and proxy to this, and step 14 then sends
        // the request.
        int guard = Integer.parseInt("0");
        Parcel replyToRecycle = null;
        int step;
        String guardText;
        int code;
        RemoteProxy proxy;
        if (guard != 0) {
            step = 9;
            guardText = "0";
            code = 0;
            request = null;
            proxy = null;
        } else {
            guardText = "0";
            proxy = this;
            step = 14;
            code = 17;
        }
        Parcel reply;
        if (step != 0) {
            reply = proxy.transactForResult(code, request);
            guardText = "0";
        } else {
            reply = null;
        }
        int result;
        if (Integer.parseInt(guardText) != 0) {
            result = 1;
        } else {
            result = reply.readInt();
            replyToRecycle = reply;
        }
        // replyToRecycle is set only on the read path, which is the one taken because guardText
        // stays "0".
        replyToRecycle.recycle();
        return result;
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        try {
            transactVoid(11, newRequest());
        } catch (TransactionException e) {
        }
    }

    @Override
    public final boolean equalsRemote(ItemService other) throws RemoteException {
        Parcel request = newRequest();
        String guardText = "0";
        int guard = Integer.parseInt("0");
        Parcel replyToRecycle = null;
        int step;
        String nextGuardText;
        if (guard != 0) {
            step = 14;
            nextGuardText = "0";
            request = null;
        } else {
            // other goes across as its binder, or as a null binder when other is null.
            ParcelUtils.writeStrongInterface(request, other);
            step = 4;
            nextGuardText = "0";
        }
        Parcel reply;
        if (step != 0) {
            reply = transactForResult(16, request);
        } else {
            guardText = nextGuardText;
            reply = null;
        }
        boolean result;
        if (Integer.parseInt(guardText) != 0) {
            result = false;
        } else {
            // Any nonzero int in the reply reads as true.
            result = ParcelUtils.readBoolean(reply);
            replyToRecycle = reply;
        }
        replyToRecycle.recycle();
        return result;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel request = newRequest();
        int guard = Integer.parseInt("0");
        Parcel reply = null;
        int step;
        int code;
        RemoteProxy proxy;
        if (guard != 0) {
            step = 7;
            code = 0;
            request = null;
            proxy = null;
        } else {
            proxy = this;
            step = 10;
            code = 8;
        }
        if (step != 0) {
            reply = proxy.transactForResult(code, request);
        }
        // The reply carries a single string; reply is non-null here because step is 10 on the path
        // taken.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

}
