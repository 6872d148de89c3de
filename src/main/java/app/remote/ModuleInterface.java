package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.handle.RemoteLifecycle;
import app.ipc.ImageService;

/**
 * Binder interface exposed by the remote module.
 */
public interface ModuleInterface extends IInterface {
    /**
     * Returns the remote {@link ICameraFactory}.
     */
    ICameraFactory newCameraUpdateFactoryDelegate() throws RemoteException;

    /**
     * Returns the remote {@link ImageService}.
     */
    ImageService newBitmapDescriptorFactoryDelegate() throws RemoteException;

    /**
     * Initializes the remote module with the wrapped consumer resources and an integer argument.
     */
    void initialize(RemoteLifecycle wrappedResources, int minModuleVersion) throws RemoteException;

    /**
     * Passes a wrapped object to the module and returns the resulting {@link IMapFragmentDelegate}.
     */
    IMapFragmentDelegate newMapFragmentDelegate(RemoteLifecycle view) throws RemoteException;
}
