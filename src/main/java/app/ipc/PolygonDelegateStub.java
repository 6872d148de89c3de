/*
 * Turns a binder into a PolygonDelegate. If the binder has a local object under the descriptor
 * from StringTable entry 703 that is a PolygonDelegate, that object is returned. Otherwise a
 * PolygonDelegateProxy wraps the binder for remote calls. The constructor registers the same
 * descriptor with RemoteStub.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

import app.location.api.StringDecryptor;
import app.table.StringTable;

public abstract class PolygonDelegateStub extends RemoteStub implements PolygonDelegate {

    protected PolygonDelegateStub() {
        super(StringTable.decrypt(703, ""));
    }

    public static PolygonDelegate asInterface(IBinder obj) {
        PolygonDelegate visiblePlayer = null;
        // A null binder gives null, so callers must check the result.
        if (obj == null) {
            return null;
        }
        int i2 = StringTable.randomKey();
        String k = "";
        if (i2 * 3 % i2 != 0) {
            k = StringDecryptor.decrypt(k, 51);
        }
        IInterface iin = obj.queryLocalInterface(StringTable.decrypt(703, k));
        if (iin instanceof PolygonDelegate) {
            visiblePlayer = (PolygonDelegate) iin;
        }
        if (visiblePlayer != null) {
            return visiblePlayer;
        }
        return new PolygonDelegateProxy(obj);
    }
}
