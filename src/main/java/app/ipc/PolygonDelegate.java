/*
 * Binder interface for a remote polygon. It offers setters for the stroke pattern, fill and stroke
 * colors and stroke width, and a tag passed as a RemoteLifecycle. Equality and hash code are
 * answered by the remote side. Every call may throw RemoteException.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.handle.RemoteLifecycle;
import app.maps.PatternItem;

public interface PolygonDelegate extends IInterface {

    void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setTag(RemoteLifecycle tag) throws RemoteException;

    boolean equalsRemote(PolygonDelegate other) throws RemoteException;

    RemoteLifecycle getTag() throws RemoteException;
}
