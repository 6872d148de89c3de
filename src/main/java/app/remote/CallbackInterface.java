package app.remote;

import android.os.IInterface;

import app.handle.RemoteLifecycle;
import app.ipc.ItemService;

/**
 * Binder callback interface with two entry points that each take an {@link ItemService}.
 */
public interface CallbackInterface extends IInterface {
    /**
     * Entry point for transaction code 1.
     *
     * @param service Item service passed by the caller, or null.
     */
    RemoteLifecycle getFirstResult(ItemService service);

    /**
     * Entry point for transaction code 2.
     *
     * @param service Item service passed by the caller, or null.
     */
    RemoteLifecycle getSecondResult(ItemService service);
}
