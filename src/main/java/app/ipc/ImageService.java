package app.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.handle.RemoteLifecycle;

public interface ImageService extends IInterface {

    RemoteLifecycle current() throws RemoteException;

    RemoteLifecycle upload(Bitmap bitmap) throws RemoteException;

    RemoteLifecycle scale(float scale) throws RemoteException;
}
