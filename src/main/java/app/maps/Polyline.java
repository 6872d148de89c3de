package app.maps;

import android.os.RemoteException;

import java.util.List;

import app.errors.Preconditions;
import app.handle.ObjectWrapper;
import app.ipc.PlayerService;

public final class Polyline {

    /**
     * The remote delegate
     */
    private final PlayerService remote;

    public Polyline(PlayerService delegate) {
        this.remote = Preconditions.checkNotNull(delegate);
    }

    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(remote.getBitmapHandle());
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    public final void setColor(int color) {
        try {
            remote.setMode(color);
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    public final void setZIndex(int index) {
        try {
            remote.setLevel(index);
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    public final void setPattern(List<PatternItem> items) {
        try {
            remote.setItems(items);
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    public final void setWidth(float width) {
        try {
            remote.setSpeed(width);
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Polyline)) {
            return false;
        }
        try {
            return remote.isSameAs(((Polyline) object).remote);
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    public final void setTag(Object data) {
        try {
            remote.setCallback(ObjectWrapper.wrap(data));
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return remote.size();
        } catch (RemoteException remoteException) {
            throw new RemoteRuntimeException(remoteException);
        }
    }
}
