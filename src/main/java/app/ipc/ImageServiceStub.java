/*
 * Base for in-process ImageService implementations, plus the lookup that returns a local
 * ImageService registered on a binder or else wraps the binder in an ImageServiceProxy.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.api.StringDecryptor;

public abstract class ImageServiceStub extends RemoteStub implements ImageService {
    protected ImageServiceStub() {
        super(StringDecryptor.decrypt("", 3));
    }

    public static ImageService asInterface(IBinder obj) {
        ImageService visiblePlayer = null;
        if (obj == null) {
            return null;
        }
        int i = StringDecryptor.randomKey();
        String k = "";
        if (i * 2 % i != 0) {
            k = StringDecryptor.decrypt(k, 31);
        }
        // A binder that lives in this process and was registered under this descriptor returns its
        // own object here; a remote one does not.
        IInterface iin = obj.queryLocalInterface(StringDecryptor.decrypt(k, 3));
        if (iin instanceof ImageService) {
            visiblePlayer = (ImageService) iin;
        }
        if (visiblePlayer != null) {
            return visiblePlayer;
        }
        return new ImageServiceProxy(obj);
    }
}
