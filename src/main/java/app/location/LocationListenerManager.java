/*
 * Tracks the listener adapters a location client has handed to the location service, keyed by
 * ListenerHolder key. It issues the service calls that register, remove and clear those adapters.
 * Each map is guarded by synchronizing on that map itself. The register and single-remove paths
 * call ensureConnected before getService, while removeAllUpdates goes straight to getService.
 * setMockMode records the state it sent, so clearMockMode calls the service only when mock mode
 * was last turned on here.
 */
package app.location;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.errors.Preconditions;
import app.location.api.StringDecryptor;

public final class LocationListenerManager {

	/**
	 * Location-listener adapters by listener key. A repeated request under the same key reuses its
	 * adapter, so the service keeps seeing one binder per key.
	 */
	private final Map<ListenerHolder.ListenerKey<LocationListener>, LocationListenerAdapter> locationListeners = new HashMap();
	/**
	 * Callback adapters by key; removeAllUpdates asks the service to drop each one before it
	 * clears the map.
	 */
	private final Map<ListenerHolder.ListenerKey<LocationCallback>, LocationCallbackAdapter> statusListeners = new HashMap();
	private final Map<ListenerHolder.ListenerKey<Object>, RemoteServiceProxy> callbacks = new HashMap();
	private ContentProviderClient providerClient = null;
	private final Context context;
	private final ServiceProvider<ILocationService> serviceProvider;
	/**
	 * Last mode sent to the service, written only after that call returns.
	 */
	private boolean mockMode = false;

	public LocationListenerManager(Context context, ServiceProvider<ILocationService> serviceProvider) {
		this.context = context;
		this.serviceProvider = serviceProvider;
	}

	/* Returns the adapter registered for the holder's key, creating it if missing */
	private final LocationListenerAdapter getOrCreateRequestHolder(ListenerHolder<LocationListener> holder) {
		synchronized(locationListeners) {
			LocationListenerAdapter locationListener = Integer.parseInt("0") != 0 ? null : locationListeners.get(holder.getListenerKey());
			if(locationListener == null) {
				locationListener = new LocationListenerAdapter(holder);
			}
			// The put runs even when the adapter already existed; it rewrites the same entry with
			// the same value.
			locationListeners.put(holder.getListenerKey(), locationListener);
			return locationListener;
		}
	}

	/* Remove all location updates */
	public final void removeAllUpdates() throws RemoteException {
		/* Remove all locationListeners */
		synchronized(locationListeners) {
            // Each adapter is dropped at the service, with no result callback, before the map is
            // cleared. A RemoteException from any call leaves the loop early, so this map and
            // every later map keep their entries.
            for (LocationListenerAdapter adapter : locationListeners.values()) {
                if (adapter != null) {
                    serviceProvider.getService().updateRequest(LocationRequestUpdateData.withCallback(adapter, null));
                }
            }
			locationListeners.clear();
		}

		/* Remove all statusListeners */
		synchronized(statusListeners) {
            for (LocationCallbackAdapter statusListener : statusListeners.values()) {
                if (statusListener != null) {
                    serviceProvider.getService().updateRequest(LocationRequestUpdateData.withListener(statusListener, null));
                }
            }
            statusListeners.clear();
        }

		/* Remove all callbacks*/
		synchronized(callbacks) {
			Iterator iterator = this.callbacks.values().iterator();

			while(iterator.hasNext()) {
				RemoteServiceProxy callback = (RemoteServiceProxy)iterator.next();
				if(callback != null) {
					// A kind-2 parcel carrying only the proxy's binder in the first binder slot.
					serviceProvider.getService().removeCallback(new LocationUpdateRequestParcel(
					2, null, callback.asBinder(), null));
				}
			}
			callbacks.clear();
		}
	}

	/* Remove single location update */
	public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationListener> listenerKey, ILocationCallback resultCallback) throws RemoteException {
		// The connection check runs before the key check and before any change to the map.
		serviceProvider.ensureConnected();
		int DS_KEY_10 = StringDecryptor.randomKey();
		Preconditions.checkNotNull(listenerKey, StringDecryptor.decrypt(DS_KEY_10 * 4 % DS_KEY_10 == 0 ? "" : StringDecryptor.decrypt("", 60), 20));
		synchronized(locationListeners) {
			// Removing first means a second call with the same key finds nothing and sends no
			// service request.
			LocationListenerAdapter locationListener = locationListeners.remove(listenerKey);
			if(locationListener != null) {
				// The adapter's listener is cleared before the service is told to drop it.
				locationListener.clearListener();
				(Integer.parseInt("0") != 0 ? null : serviceProvider.getService()).updateRequest(LocationRequestUpdateData.withCallback(locationListener, resultCallback));
			}
		}
	}
	/* Ask for LocationUpdates */
	public final void requestLocationUpdates(LocationRequest locationRequest, ListenerHolder<LocationListener> holder, ILocationCallback resultCallback) throws RemoteException {
		// A LocationClientException anywhere in registration is swallowed, while a RemoteException
		// still reaches the caller.
		try {
			LocationListenerAdapter adapter = null;
			LocationRequestUpdateData updateData = null;
			if(Integer.parseInt("0") == 0) {
				serviceProvider.ensureConnected();
				// The existing adapter is reused for a known key, so the same binder is re-sent
				// with the new request.
				adapter = getOrCreateRequestHolder(holder);
			}

			ILocationService service = null;
			LocationRequestInternal requestInternal = null;
			if(Integer.parseInt("0") == 0) {
				service = serviceProvider.getService();
				requestInternal = LocationRequestInternal.of(locationRequest);
			}

			/* Send the adapter binder together with the optional result callback */
			updateData = new LocationRequestUpdateData(1, requestInternal, adapter.asBinder(), null, null, resultCallback == null ? null : resultCallback.asBinder());
			// Kind 1 marks a registration. The adapter's binder is what the service calls back
			// with locations, and a null result callback goes out as a null binder.
			service.updateRequest(updateData);
		}catch(LocationClientException exception) {

		}

	}

	/* Switches mock mode on the service and remembers the new state */
	public final void setMockMode(boolean mockMode) throws RemoteException {
		if(Integer.parseInt("0") == 0) {
			serviceProvider.ensureConnected();
		}
		ILocationService service = serviceProvider.getService();

		// The field is updated only after this call returns, so a RemoteException leaves the
		// previous state recorded.
		service.setMockMode(mockMode);
		this.mockMode = mockMode;
	}

	/* Clear MockMode */
	public final void clearMockMode() throws RemoteException {
		// Skips the service round trip when mock mode was never enabled here or has already been
		// cleared.
		if(this.mockMode) {
			setMockMode(false);
		}
	}
}
