/*
 * Declares a binder interface for one remote item: equality and hash checked on the remote side,
 * reading its snippet, removing it, and showing its info window.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface ItemService extends IInterface {

    boolean equalsRemote(ItemService other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    String getSnippet() throws RemoteException;

    void remove() throws RemoteException;

    void showInfoWindow() throws RemoteException;
}
