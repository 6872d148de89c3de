/*
 * Abstract listener for integer status changes, backed by a static weakly keyed instance map and a
 * lock, both set once when the class loads.
 */
package api.client;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public abstract class LifecycleListener {
    @GuardedBy("sLock")
    private static final Map<Object, LifecycleListener> instances;
    private static final Object lock;

    static {
        Map<Object, LifecycleListener> createdInstances = null;
        Object createdLock = null;
        try {
            // Entries vanish once their key object is otherwise unreachable.
            createdInstances = new WeakHashMap<>();
            createdLock = new Object();
        } catch (ClientException e) {
        }
        instances = createdInstances;
        lock = createdLock;
    }

    public abstract void onStatusChange(int i);
}
