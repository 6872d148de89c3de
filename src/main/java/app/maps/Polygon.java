package app.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import app.errors.Preconditions;
import app.handle.ObjectWrapper;
import app.ipc.PlayerService;

public final class Polygon {

    /**
     * The remote delegate
     */
    private final PlayerService remote;

    public Polygon(PlayerService delegate) {
        this.remote = Preconditions.checkNotNull(delegate);
    }

    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(remote.getBitmapHandle());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setFillColor(int color) {
        try {
            remote.setMode(color);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setStrokeColor(int index) {
        try {
            remote.setLevel(index);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setStrokePattern(List<PatternItem> items) {
        try {
            remote.setItems(items);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setStrokeWidth(float width) {
        try {
            remote.setSpeed(width);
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
            return remote.isSameAs(((Polygon) object).remote);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setTag(Object data) {
        try {
            remote.setCallback(ObjectWrapper.wrap(data));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return remote.size();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
