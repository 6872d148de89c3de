/*
 * Client-side marshalling of ModuleInterface calls over an IBinder. Each method takes a request
 * parcel from newRequest, writes its arguments with ParcelUtils or writeInt, and sends it with a
 * fixed transaction code through RemoteProxy: 2 for the map fragment delegate, 4 for the camera
 * factory, 5 for the image service and 6 for initialize. Methods that expect an interface back
 * read one strong binder from the reply, use the same-process object when queryLocalInterface
 * finds one and otherwise wrap the binder in a proxy, then recycle the reply. A null binder in the
 * reply gives a null result.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.handle.RemoteLifecycle;
import app.ipc.ImageService;
import app.ipc.ImageServiceStub;
import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;
import app.location.api.StringDecryptor;
import app.strings.StringTable;

/**
 * Client-side binder proxy for {@link ModuleInterface}.
 */
public final class ModuleProxy extends RemoteProxy implements ModuleInterface {
    /**
     * Package-private, so only code in this package, such as ModuleLoader, builds the proxy.
     */
    ModuleProxy(IBinder iBinder) {
        super(iBinder, descriptor());
    }

    // The seed has to be read once before the super call, so the value is built here.
    private static String descriptor() {
        int seed = StringTable.nextSeed();
        // The seed decides which operand is decoded with 2989 to form the interface descriptor.
        return StringTable.decode(2989, seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt("", 44));
    }

    @Override
    public final ICameraFactory newCameraUpdateFactoryDelegate() throws RemoteException {
        Parcel tmpParcel = newRequest();
        int parseInt = Integer.parseInt("0");
        ICameraFactory result = null;
        int step;
        int code;
        RemoteProxy proxy;
        // parseInt is 0, so the else branch sets code 4, proxy to this and step 3, and the
        // transaction below runs.
        if (parseInt != 0) {
            step = 7;
            code = 1;
            tmpParcel = null;
            proxy = null;
        } else {
            code = 4;
            proxy = this;
            step = 3;
        }
        final Parcel moduleParcel;
        if (step != 0) {
            // The reply parcel is owned here and must be recycled once its binder is read.
            moduleParcel = proxy.transactForResult(code, tmpParcel);
        } else {
            moduleParcel = null;
        }
        final IBinder iBinder = moduleParcel.readStrongBinder();
        // A null binder means the module returned no factory, and null is returned.
        if (iBinder != null) {
            int key = StringDecryptor.randomKey();
            IInterface possibleIInterface = iBinder.queryLocalInterface(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.decode(57, ""), 561));
            // The same-process object is used directly; otherwise CameraFactoryProxy forwards
            // calls over the binder.
            result = possibleIInterface instanceof ICameraFactory ? (ICameraFactory)possibleIInterface : new CameraFactoryProxy(iBinder);
        }
        // Recycling happens only after readStrongBinder, since a recycled parcel must not be read.
        moduleParcel.recycle();
        return result;
    }

    @Override
    public final ImageService newBitmapDescriptorFactoryDelegate() throws RemoteException {
        Parcel tmpParcel = newRequest();
        int parseInt = Integer.parseInt("0");
        ImageService result = null;
        int step;
        String numberText;
        int code;
        RemoteProxy proxy;
        if (parseInt != 0) {
            step = 7;
            numberText = "0";
            code = 1;
            tmpParcel = null;
            proxy = null;
        } else {
            numberText = "0";
            proxy = this;
            step = 2;
            // Code 5 asks the module for its image service; step 2 lets the transaction run.
            code = 5;
        }
        Parcel moduleParcel;
        if (step != 0) {
            moduleParcel = proxy.transactForResult(code, tmpParcel);
            numberText = "0";
        } else {
            moduleParcel = null;
        }
        if (Integer.parseInt(numberText) != 0) {
            moduleParcel = null;
        } else {
            // ImageServiceStub.asInterface makes the local-or-proxy choice for this result.
            result = ImageServiceStub.asInterface(moduleParcel.readStrongBinder());
        }
        moduleParcel.recycle();
        return result;
    }

    @Override
    public final void initialize(RemoteLifecycle wrappedResources, int moduleLoadFlag) throws RemoteException {
        Parcel tmpParcel = newRequest();
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 4;
            tmpParcel = null;
        } else {
            ParcelUtils.writeStrongInterface(tmpParcel, wrappedResources);
            step = 5;
        }
        if (step != 0) {
            tmpParcel.writeInt(moduleLoadFlag);
        }
        // Code 6 expects no payload, so no reply is read here.
        transactVoid(6, tmpParcel);
    }

    @Override
    public final IMapFragmentDelegate newMapFragmentDelegate(RemoteLifecycle view) throws RemoteException {
        Parcel tmpParcel = newRequest();
        int parseInt = Integer.parseInt("0");
        IMapFragmentDelegate result = null;
        int step;
        if (parseInt != 0) {
            step = 9;
            tmpParcel = null;
        } else {
            // The wrapped view is written as a strong binder before code 2 is sent.
            ParcelUtils.writeStrongInterface(tmpParcel, view);
            step = 14;
        }
        final Parcel moduleParcel;
        if (step != 0) {
            moduleParcel = transactForResult(2, tmpParcel);
        } else {
            moduleParcel = null;
        }
        final IBinder iBinder = moduleParcel.readStrongBinder();
        if (iBinder != null) {
            int seed = StringTable.nextSeed();
            // The descriptor is decoded with 1419; the local interface is used only if it has the
            // expected type.
            IInterface possibleIInterface = iBinder.queryLocalInterface(StringTable.decode(1419, seed * 2 % seed != 0 ? StringDecryptor.decrypt("", 10) : ""));
            if (possibleIInterface instanceof IMapFragmentDelegate) {
                result = (IMapFragmentDelegate)possibleIInterface;
            } else {
                result = new MapFragmentDelegateProxy(iBinder);
            }
        }
        moduleParcel.recycle();
        return result;
    }
}
