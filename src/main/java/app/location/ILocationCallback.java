/*
 * Binder interface through which a LocationStatusResult is delivered across processes.
 * LocationCallbackProxy sends it and LocationCallbackStub receives it.
 */
package app.location;

import android.os.IInterface;

public interface ILocationCallback extends IInterface {

	void onLocationResult(LocationStatusResult locationResult);

}
