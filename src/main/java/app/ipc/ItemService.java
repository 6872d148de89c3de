package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface ItemService extends IInterface {

    boolean isSame(ItemService player) throws RemoteException;

    int size() throws RemoteException;

    String label() throws RemoteException;

    void remove() throws RemoteException;

    void refresh() throws RemoteException;
}
