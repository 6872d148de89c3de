package app.location;

import android.os.IInterface;

/** A third kind of listener a location client may hold; only its binder is handed to the service. */
interface RemoteServiceProxy extends IInterface {
}
