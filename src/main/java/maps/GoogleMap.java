/*
 * Forwards each map operation to the module's IGoogleMapDelegate and turns the results back into
 * app-side types. Markers and polygons come back wrapped, and camera moves pass only their wrapped
 * remote object. Listeners are wrapped in stub classes whose callbacks call the app's interface.
 * Every checked RemoteException from the delegate is rethrown unchecked as RuntimeRemoteException,
 * so callers never have to catch it. Instances are made by the ready callback in
 * MapFragment.getMapAsync, and the class keeps no state beyond the delegate.
 */
package maps;

import android.location.Location;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.handle.ObjectWrapper;
import app.handle.RemoteLifecycle;
import app.ipc.ItemService;
import app.maps.Marker;
import app.maps.MarkerOptions;
import app.maps.Polygon;
import app.remote.BooleanQueryStub;
import app.remote.CallbackStub;
import app.remote.IGoogleMapDelegate;
import app.remote.LocationListenerStub;
import app.remote.MapClickListenerStub;

/**
 * The map that the maps module hands to {@link OnMapReadyCallback}: every call goes to the module's map delegate.
 */
public class GoogleMap {

    private final IGoogleMapDelegate delegate;

    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            // The delegate's result is wrapped in a Marker, the same wrapper the info window stub
            // builds around markers the delegate passes back.
            return new Marker(delegate.addMarker(options));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final Polygon addPolygon(PolygonOptions options) {
        try {
            return new Polygon(delegate.addPolygon(options));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        try {
            // Only the wrapped remote object crosses to the delegate, so the update must come from
            // CameraUpdateFactory, whose factory MapFragment set.
            delegate.moveCamera(update.getRemote());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void animateCamera(CameraUpdate update) {
        try {
            // Takes the same path as moveCamera, but goes to the delegate's animateCamera.
            delegate.animateCamera(update.getRemote());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        try {
            // The stub's first result comes from getInfoWindow and its second from
            // getInfoContents. Each wraps the View the adapter returns for a Marker built around
            // the delegate's marker.
            delegate.setInfoWindowAdapter(new CallbackStub() {
                @Override
                public RemoteLifecycle getFirstResult(ItemService marker) {
                    return ObjectWrapper.wrap(adapter.getInfoWindow(new Marker(marker)));
                }

                @Override
                public RemoteLifecycle getSecondResult(ItemService marker) {
                    return ObjectWrapper.wrap(adapter.getInfoContents(new Marker(marker)));
                }
            });
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setMyLocationEnabled(boolean enabled) {
        try {
            delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setOnMapClickListener(final OnMapClickListener listener) {
        try {
            // The stub keeps the listener passed here and hands each click point the delegate
            // reports straight to it.
            delegate.setOnMapClickListener(new MapClickListenerStub() {
                @Override
                public void onMapClick(LatLng point) {
                    listener.onMapClick(point);
                }
            });
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setOnMyLocationButtonClickListener(final OnMyLocationButtonClickListener listener) {
        try {
            // When the delegate calls isEnabled, it gets back exactly the boolean that
            // onMyLocationButtonClick returns.
            delegate.setOnMyLocationButtonClickListener(new BooleanQueryStub() {
                @Override
                public boolean isEnabled() {
                    return listener.onMyLocationButtonClick();
                }
            });
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setOnMyLocationChangeListener(final OnMyLocationChangeListener listener) {
        try {
            // Each location the delegate reports goes unchanged to onMyLocationChange.
            delegate.setOnMyLocationChangeListener(new LocationListenerStub() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onMyLocationChange(location);
                }
            });
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setMapType(int type) {
        try {
            // The type number reaches the delegate unchecked; nothing here limits its range.
            delegate.setMapType(type);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Called only through the stub that setInfoWindowAdapter installs: getInfoWindow answers its
     * first result and getInfoContents its second.
     */
    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);
    }

    public interface OnMyLocationButtonClickListener {

        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {

        void onMyLocationChange(Location location);
    }
}
