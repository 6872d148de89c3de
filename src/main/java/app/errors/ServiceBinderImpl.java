/*
 * Binds and unbinds service connections through one Context. It remembers each successfully bound
 * connection with its key in a map that also serves as the lock.
 */
package app.errors;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.HashMap;
import java.util.Map;

/** Binds the app's Play services clients to the service their key names, one binding per connection. */
final class ServiceBinderImpl extends ServiceBinder {
    private final Context context;
    /**
     * Holds only connections whose bindService call returned true; binding again with the same
     * connection replaces its key.
     */
    private final Map<ServiceConnection, ConnectionKey> bound = new HashMap<>();

    ServiceBinderImpl(Context context) {
        this.context = context;
    }

    @Override
    protected boolean bindServiceInternal(ConnectionKey key, ServiceConnection connection, String clientName) {
        synchronized (bound) {
            // A false return leaves the map untouched, so a later unbind of this connection does
            // nothing.
            if (!context.bindService(key.toIntent(context), connection, key.getFlags())) {
                return false;
            }
            bound.put(connection, key);
            return true;
        }
    }

    @Override
    protected void unbindServiceInternal(ConnectionKey key, ServiceConnection connection, String clientName) {
        synchronized (bound) {
            // Unbinding only what the map holds keeps a repeated or unmatched unbind away from
            // Context.unbindService, which throws IllegalArgumentException for an unregistered
            // connection.
            if (bound.remove(connection) != null) {
                context.unbindService(connection);
            }
        }
    }
}
