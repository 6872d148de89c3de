/*
 * Declares a single remote call that takes the callback first and the request second.
 */
package app.errors;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of the Play services broker that hands a client the service it asks for. */
public interface ServiceRegistrar extends IInterface {
    void getService(ResultCallback callback, GetServiceRequest request) throws RemoteException;
}
