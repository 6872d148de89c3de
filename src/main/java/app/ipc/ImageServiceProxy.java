/*
 * Client side of ImageService. Each call builds a request parcel that starts with the interface
 * token. It sends the parcel through the binder under its own transaction code and turns the
 * strong binder in the reply into a RemoteLifecycle. The guard values parse to zero, so each
 * method follows the path where the transaction runs. transactForResult recycles the request
 * itself, and each method here recycles the returned reply after reading it.
 */
package app.ipc;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.handle.RemoteLifecycle;
import app.location.api.StringDecryptor;

final class ImageServiceProxy extends RemoteProxy implements ImageService {

    /**
     * Every request from this proxy begins with this descriptor, which must match the one the
     * remote stub enforces in onTransact.
     */
    ImageServiceProxy(IBinder binder) {
        super(binder, descriptor(StringDecryptor.randomKey()));
    }

    // Decodes the interface descriptor from a single key.
    private static String descriptor(int key) {
        // The descriptor is the string decrypted with key 6; which input it gets depends on the
        // check on the key.
        return StringDecryptor.decrypt(key * 4 % key != 0 ? StringDecryptor.decrypt("", 3) : "",
                6);
    }

    @Override
    public final RemoteLifecycle defaultMarker() throws RemoteException {
        Parcel request = newRequest();
        // guard is always 0, so the else branch runs: proxy is this, code is 4, and step 7 makes
        // the transaction happen.
        int guard = Integer.parseInt("0");
        int step = 4;
        RemoteLifecycle result = null;
        int code;
        String guardText;
        RemoteProxy proxy;
        if (guard != 0) {
            code = 1;
            guardText = "0";
            request = null;
            proxy = null;
        } else {
            guardText = "0";
            proxy = this;
            step = 7;
            code = 4;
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
            // The reply holds one strong binder, which is converted to a RemoteLifecycle.
            result = RemoteLifecycle.Stub.asInterface(reply.readStrongBinder());
        }
        // transactForResult hands the reply back unrecycled, so it is released here after the
        // read.
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteLifecycle fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel request = newRequest();
        String guardText = "0";
        int guard = Integer.parseInt("0");
        IBinder binder = null;
        int step;
        String nextGuardText;
        if (guard != 0) {
            step = 14;
            nextGuardText = "0";
            request = null;
        } else {
            // writeParcelable puts a 1 flag before the bitmap, or a lone 0 when bitmap is null, so
            // the receiver can tell the two apart.
            ParcelUtils.writeParcelable(request, bitmap);
            step = 12;
            nextGuardText = "0";
        }
        Parcel reply;
        if (step != 0) {
            // Code 6 identifies this call; step is 12 on the path taken, so the transaction always
            // runs.
            reply = transactForResult(6, request);
        } else {
            guardText = nextGuardText;
            reply = null;
        }
        if (Integer.parseInt(guardText) != 0) {
            reply = null;
        } else {
            binder = reply.readStrongBinder();
        }
        RemoteLifecycle result = RemoteLifecycle.Stub.asInterface(binder);
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteLifecycle defaultMarkerWithHue(float hue) throws RemoteException {
        Parcel request = newRequest();
        String guardText = "0";
        int guard = Integer.parseInt("0");
        RemoteLifecycle result = null;
        int step;
        String nextGuardText;
        Parcel data;
        if (guard != 0) {
            step = 10;
            hue = 1.0F;
            nextGuardText = "0";
            data = null;
        } else {
            nextGuardText = "0";
            data = request;
            step = 7;
        }
        int code;
        RemoteProxy proxy;
        int offset;
        if (step != 0) {
            // data was set to request, so the hue written here travels in the same parcel sent
            // with code 5.
            request.writeFloat(hue);
            code = 5;
            offset = 0;
            proxy = this;
        } else {
            offset = step + 4;
            code = 1;
            proxy = null;
            guardText = nextGuardText;
        }
        Parcel reply;
        if (Integer.parseInt(guardText) != 0) {
            offset += 13;
            reply = null;
        } else {
            reply = proxy.transactForResult(code, data);
            offset += 13;
        }
        // offset ends as 0 + 13 = 13, so the reply binder is always read.
        if (offset != 0) {
            result = RemoteLifecycle.Stub.asInterface(reply.readStrongBinder());
        } else {
            reply = null;
        }
        reply.recycle();
        return result;
    }

}
