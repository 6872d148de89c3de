/*
 * Binder interface for a remote object wrapper, with a Stub for the service side and a Proxy for
 * the client side. asInterface returns null for a null binder. If the binder's local interface,
 * looked up by a descriptor from StringTable, already implements this type, it is returned
 * directly, as happens in the same process. Otherwise the binder is wrapped in a new Proxy. The
 * Stub, Proxy and lookup descriptors are all built from StringTable entries.
 */
package app.handle;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import app.ipc.RemoteProxy;
import app.ipc.RemoteStub;
import app.text.StringTable;

public interface RemoteLifecycle extends IObjectWrapper {

    public static class Stub extends RemoteStub implements RemoteLifecycle {
        public Stub() {
            super(descriptor());
        }

        private static String descriptor() {
            int seed = StringTable.seed();
            return StringTable.get(4, seed * 4 % seed != 0 ? StringTable.get(69, "") : "");
        }

        public static RemoteLifecycle asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            int seed = StringTable.seed();
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringTable.get(357, seed * 3 % seed != 0 ? StringTable.get(88, "") : ""));
            if (queryLocalInterface instanceof RemoteLifecycle) {
                return (RemoteLifecycle) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static final class Proxy extends RemoteProxy implements RemoteLifecycle {
            Proxy(IBinder iBinder) {
                super(iBinder, descriptor());
            }

            private static String descriptor() {
                int seed = StringTable.seed();
                return StringTable.get(6, seed * 5 % seed == 0 ? "" : StringTable.get(34, ""));
            }
        }
    }
}
