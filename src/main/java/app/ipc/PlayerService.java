package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.handle.RemoteLifecycle;
import app.maps.PatternItem;

public interface PlayerService extends IInterface {

    void setItems(List<PatternItem> items) throws RemoteException;

    int size() throws RemoteException;

    void setMode(int modeId) throws RemoteException;

    void setSpeed(float playbackSpeed) throws RemoteException;

    void setLevel(int level) throws RemoteException;

    void setCallback(RemoteLifecycle mapHandle) throws RemoteException;

    boolean isSameAs(PlayerService other) throws RemoteException;

    RemoteLifecycle getBitmapHandle() throws RemoteException;
}
