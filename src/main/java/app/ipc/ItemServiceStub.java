/*
 * Base for in-process ItemService implementations, plus the lookup that turns an IBinder into an
 * ItemService. A binder that already holds a local ItemService under the descriptor is returned as
 * is. Any other binder is wrapped in an ItemServiceProxy.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.api.StringDecryptor;
import app.table.StringTable;

public abstract class ItemServiceStub extends RemoteStub implements ItemService {
    protected ItemServiceStub() {
        // RemoteStub's constructor calls attachInterface with this decrypted descriptor, which is
        // what queryLocalInterface looks up in asInterface.
        super(StringDecryptor.decrypt("", 3));
    }

    /**
     * Obtains the interface for some {@code android.os.IBinder}.
     *
     * @param obj the binder to wrap
     * @return the local interface or a proxy, or null.
     */
    public static ItemService asInterface(IBinder obj) {
        ItemService visiblePlayer = null;
        if (obj == null) {
            return null;
        }
        try {
            int i = StringDecryptor.randomKey();
            String k = "";
            if (i * 4 % i != 0) {
                k = StringTable.decrypt(66, k);
            }
            IInterface iin = obj.queryLocalInterface(StringDecryptor.decrypt(k, 3));
            if (iin instanceof ItemService) {
                visiblePlayer = (ItemService) iin;
            }
            if (visiblePlayer != null) {
                return visiblePlayer;
            }
            return new ItemServiceProxy(obj);
        } catch (ServiceNotFoundException e) {
            // A ServiceNotFoundException during the lookup gives null, the same result as a null
            // binder.
            return null;
        }
    }
}
