/*
 * A client-side polygon handle that forwards every call to a PolygonDelegate and converts each
 * RemoteException into an unchecked RuntimeRemoteException. Tags are wrapped with ObjectWrapper
 * before they are sent and unwrapped when they are read. Equality and hashing are also answered by
 * the delegate, so two handles whose delegates are equal on the remote side compare equal.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import app.errors.Preconditions;
import app.handle.ObjectWrapper;
import app.ipc.PolygonDelegate;

public final class Polygon {

    /**
     * The remote delegate
     */
    private final PolygonDelegate remote;

    public Polygon(PolygonDelegate delegate) {
        // A null delegate is rejected here, so no later method needs a null check.
        this.remote = Preconditions.checkNotNull(delegate);
    }

    public final Object getTag() {
        try {
            // unwrap reverses the ObjectWrapper.wrap that setTag applies.
            return ObjectWrapper.unwrap(remote.getTag());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setFillColor(int color) {
        try {
            remote.setFillColor(color);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setStrokeColor(int color) {
        try {
            remote.setStrokeColor(color);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setStrokePattern(List<PatternItem> items) {
        try {
            // The list goes to the delegate unchanged.
            remote.setStrokePattern(items);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setStrokeWidth(float width) {
        try {
            remote.setStrokeWidth(width);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Polygon)) {
            return false;
        }
        try {
            // The other handle's delegate is passed to the remote comparison, so the answer comes
            // from the remote side; a remote failure makes equals throw.
            return remote.equalsRemote(((Polygon) object).remote);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setTag(Object data) {
        try {
            // The tag is wrapped so any object can travel as a handle; getTag unwraps it.
            remote.setTag(ObjectWrapper.wrap(data));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            // The hash also comes from the remote side, in line with equals, so hashing a Polygon
            // makes a remote call and can throw.
            return remote.hashCodeRemote();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
