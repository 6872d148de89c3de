/*
 * Hosts the maps module inside a platform Fragment. onAttach loads the module, points
 * CameraUpdateFactory at the module's camera factory and makes a fragment delegate for the
 * activity; the later lifecycle calls and the view go to that delegate. Because the delegate is
 * made in onAttach, every other method needs the fragment attached first. getMapAsync wraps the
 * delegate's map in a GoogleMap for the caller's callback.
 */
package maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.handle.ObjectWrapper;
import app.remote.IGoogleMapDelegate;
import app.remote.IMapFragmentDelegate;
import app.remote.MapReadyCallbackStub;
import app.remote.ModuleInterface;
import app.remote.ModuleLoader;

/**
 * The map fragment: it loads the maps module, shows the view of the module's fragment delegate and
 * hands the delegate's map to {@link OnMapReadyCallback}.
 */
public class MapFragment extends Fragment {

    /**
     * Null until onAttach; every later lifecycle call and getMapAsync dereferences it.
     */
    private IMapFragmentDelegate delegate;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            ModuleInterface module = ModuleLoader.getModuleInstance(activity);
            // Setting the static factory here is why camera updates can be made only after some
            // MapFragment has attached; a later attach replaces it for every caller.
            CameraUpdateFactory.setDelegate(module.newCameraUpdateFactoryDelegate());
            delegate = module.newMapFragmentDelegate(ObjectWrapper.wrap(activity));
        } catch (GooglePlayServicesNotAvailableException e) {
            // A missing Play services module becomes an IllegalStateException, so the attach fails
            // outright rather than leaving the delegate null.
            throw new IllegalStateException(e);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            delegate.onCreate(savedInstanceState);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflater and container go to the delegate wrapped, and the object it returns is
            // unwrapped and cast to View.
            return (View) com.google.android.gms.dynamic.ObjectWrapper.unwrap(delegate.getMapViewWithOptions(
                    com.google.android.gms.dynamic.ObjectWrapper.wrap(inflater),
                    com.google.android.gms.dynamic.ObjectWrapper.wrap(container), savedInstanceState));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            delegate.onResume();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public void onPause() {
        try {
            // The delegate pauses before the superclass, the reverse of onResume's order.
            delegate.onPause();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            // Same order as onPause: the delegate is destroyed before the fragment itself.
            delegate.onDestroy();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        super.onDestroy();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        try {
            // The stub is called back with the delegate's map, and each call builds a fresh
            // GoogleMap around it.
            delegate.getMapAsync(new MapReadyCallbackStub() {
                @Override
                public void onMapReady(IGoogleMapDelegate map) {
                    callback.onMapReady(new GoogleMap(map));
                }
            });
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
