/*
 * Binder interface for the remote location service. Callers use it to submit or update a location
 * request, remove a registered callback, and turn mock mode on or off; each method can fail with
 * RemoteException.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

/* Interface for location service */
public interface ILocationService extends IInterface {

	void updateRequest(LocationRequestUpdateData data) throws RemoteException;

	void removeCallback(LocationUpdateRequestParcel parcel) throws RemoteException;

	void setMockMode(boolean active) throws RemoteException;
}
