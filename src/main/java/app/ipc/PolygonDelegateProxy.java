/*
 * Client proxy for a remote polygon. Each method builds a request parcel with newRequest, writes
 * its arguments, and sends one transaction with its own code through RemoteProxy. Calls that
 * return an answer use transactForResult, read the reply and recycle it; setters use transactVoid.
 * The stroke pattern and stroke color setters drop ServiceException, while the other methods let
 * it propagate.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.handle.RemoteLifecycle;
import app.maps.PatternItem;
import app.table.StringTable;

final class PolygonDelegateProxy extends RemoteProxy implements PolygonDelegate {

    PolygonDelegateProxy(IBinder binder) {
        // The interface descriptor handed to RemoteProxy comes from descriptor and is computed
        // once for each proxy.
        super(binder, descriptor(StringTable.randomKey()));
    }

    // Decodes the interface descriptor from a single key.
    private static String descriptor(int key) {
        return StringTable.decrypt(507, key * 5 % key != 0 ? StringTable.decrypt(48, "") : "");
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel request = newRequest();
        int guard = Integer.parseInt("0");
        Parcel replyToRecycle = null;
        int step;
        String guardText;
        int code;
        RemoteProxy proxy;
        // guard is 0, so the else runs: proxy is this, step is 4 and code is 20. Since step is
        // non-zero, transaction 20 is sent and guardText stays "0".
        if (guard != 0) {
            step = 11;
            guardText = "0";
            code = 0;
            request = null;
            proxy = null;
        } else {
            guardText = "0";
            proxy = this;
            step = 4;
            code = 20;
        }
        Parcel reply;
        if (step != 0) {
            reply = proxy.transactForResult(code, request);
            guardText = "0";
        } else {
            reply = null;
        }
        int result;
        // guardText is "0", so the answer is the reply's first int, and the reply is recycled
        // after it is read.
        if (Integer.parseInt(guardText) != 0) {
            result = 1;
        } else {
            result = reply.readInt();
            replyToRecycle = reply;
        }
        replyToRecycle.recycle();
        return result;
    }

    @Override
    public final RemoteLifecycle getTag() throws RemoteException {
        Parcel request = newRequest();
        int guard = Integer.parseInt("0");
        RemoteLifecycle result = null;
        int step;
        String guardText;
        int code;
        RemoteProxy proxy;
        // Same trace as hashCodeRemote but with code 28; here the reply carries a binder that
        // asInterface turns into a RemoteLifecycle.
        if (guard != 0) {
            step = 7;
            guardText = "0";
            code = 0;
            request = null;
            proxy = null;
        } else {
            guardText = "0";
            proxy = this;
            step = 10;
            code = 28;
        }
        Parcel reply;
        if (step != 0) {
            reply = proxy.transactForResult(code, request);
            guardText = "0";
        } else {
            reply = null;
        }
        if (Integer.parseInt(guardText) != 0) {
            reply = null;
        } else {
            result = RemoteLifecycle.Stub.asInterface(reply.readStrongBinder());
        }
        reply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(PolygonDelegate other) throws RemoteException {
        Parcel request = newRequest();
        String guardText = "0";
        int guard = Integer.parseInt("0");
        Parcel replyToRecycle = null;
        int step;
        String nextGuardText;
        if (guard != 0) {
            step = 7;
            nextGuardText = "0";
            request = null;
        } else {
            // Writes other as a strong interface binder. step is then 3 and guardText stays "0",
            // so transaction 19 is sent and the boolean is read through ParcelUtils.
            ParcelUtils.writeStrongInterface(request, other);
            step = 3;
            nextGuardText = "0";
        }
        Parcel reply;
        if (step != 0) {
            reply = transactForResult(19, request);
        } else {
            guardText = nextGuardText;
            reply = null;
        }
        boolean result;
        if (Integer.parseInt(guardText) != 0) {
            result = false;
        } else {
            result = ParcelUtils.readBoolean(reply);
            replyToRecycle = reply;
        }
        replyToRecycle.recycle();
        return result;
    }

    @Override
    public final void setTag(RemoteLifecycle remoteLifecycle) throws RemoteException {
        Parcel request = newRequest();
        if (Integer.parseInt("0") != 0) {
            request = null;
        } else {
            // The tag crosses as a strong binder with transaction 27, and no reply is read.
            ParcelUtils.writeStrongInterface(request, remoteLifecycle);
        }
        transactVoid(27, request);
    }

    @Override
    public final void setStrokePattern(List<PatternItem> list) throws RemoteException {
        // A ServiceException raised while building or sending is dropped, so the caller sees a
        // normal return; RemoteException still propagates.
        try {
            Parcel request = newRequest();
            if (Integer.parseInt("0") != 0) {
                request = null;
            } else {
                // writeTypedList writes the count and then each PatternItem, or -1 for a null
                // list, before transaction 25.
                request.writeTypedList(list);
            }
            transactVoid(25, request);
        } catch (ServiceException e) {
        }
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
        try {
            Parcel request = newRequest();
            Parcel target;
            if (Integer.parseInt("0") != 0) {
                color = 1;
                target = null;
            } else {
                target = request;
            }
            // The color is written to request, the same object as target, and sent with
            // transaction 9.
            request.writeInt(color);
            transactVoid(9, target);
        } catch (ServiceException e) {
        }
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
        Parcel request = newRequest();
        Parcel target;
        if (Integer.parseInt("0") != 0) {
            width = 1.0f;
            target = null;
        } else {
            target = request;
        }
        // The width goes out as a float with transaction 7; there is no catch here, so
        // ServiceException propagates.
        request.writeFloat(width);
        transactVoid(7, target);
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel request = newRequest();
        Parcel target;
        if (Integer.parseInt("0") != 0) {
            color = 1;
            target = null;
        } else {
            target = request;
        }
        // The fill color is sent as one int with transaction 11.
        request.writeInt(color);
        transactVoid(11, target);
    }
}
