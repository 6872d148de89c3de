/*
 * Declares a binder interface whose three calls each return a RemoteLifecycle handle: with no
 * argument, from a Bitmap, or from a float hue.
 */
package app.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.handle.RemoteLifecycle;

public interface ImageService extends IInterface {

    RemoteLifecycle defaultMarker() throws RemoteException;

    RemoteLifecycle fromBitmap(Bitmap bitmap) throws RemoteException;

    RemoteLifecycle defaultMarkerWithHue(float hue) throws RemoteException;
}
