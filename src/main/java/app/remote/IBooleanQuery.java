/*
 * Binder interface whose single call returns a boolean from the remote side.
 */
package app.remote;

import android.os.IInterface;

public interface IBooleanQuery extends IInterface {
    boolean isEnabled();
}
