/*
 * A static factory that holds one ImageService. Each factory method calls the service and wraps
 * the returned handle in a BitmapDescriptor, turning a RemoteException into a
 * RuntimeRemoteException. setService must run before any factory method; otherwise getService
 * fails its checkNotNull.
 */
package app.maps;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.errors.Preconditions;
import app.ipc.ImageService;
import app.strings.StringTable;

/**
 * Creates bitmap descriptors through a service that has to be set first.
 */
public final class BitmapDescriptorFactory {

    /**
     * The service used to create descriptors.
     */
    private static ImageService service;

    /**
     * Returns a descriptor that the service creates without arguments.
     *
     * @return the descriptor
     */
    public static BitmapDescriptor defaultMarker() {
        try {
            // The service supplies the handle that the descriptor wraps. The RemoteException is
            // rethrown unchecked, so callers need no throws clause.
            return new BitmapDescriptor(getService().defaultMarker());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Returns a descriptor that the service creates from the given value.
     *
     * @param hue the value passed to the service
     * @return the descriptor
     */
    public static BitmapDescriptor defaultMarkerWithHue(float hue) {
        try {
            // The hue goes to the service unchanged, with no range check here.
            return new BitmapDescriptor(getService().defaultMarkerWithHue(hue));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Returns a descriptor for a bitmap.
     *
     * @param bitmap the bitmap to use
     * @return the descriptor for the bitmap
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        try {
            // The bitmap is passed through without any check here.
            return new BitmapDescriptor(getService().fromBitmap(bitmap));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Sets the service once; later calls are ignored.
     *
     * @param service the service API
     */
    public static void setService(ImageService service) {
        try {
            // The first non-null service wins, and a later call with a different service is
            // silently ignored.
            if (BitmapDescriptorFactory.service == null) {
                // Whatever checkNotNull throws for a null argument propagates unless it is a
                // DescriptorException, and the field stays null either way.
                BitmapDescriptorFactory.service = Preconditions.checkNotNull(service);
            }
        } catch (DescriptorException ignored) {
        }
    }

    /**
     * Returns the service
     *
     * @return the service API
     */
    private static ImageService getService() {

        // Check service
        return Preconditions.checkNotNull(BitmapDescriptorFactory.service, StringTable.lookup(152, ""));
    }
}
