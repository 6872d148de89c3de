/*
 * Supplies a binder service of type T together with a connect step. getService declares
 * DeadObjectException for a remote process that has died.
 */
package app.location;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceProvider<T extends IInterface> {
	void ensureConnected();

	T getService() throws DeadObjectException;
}
