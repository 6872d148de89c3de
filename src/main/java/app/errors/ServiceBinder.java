/*
 * Process-wide entry point for binding and unbinding services, keyed by ConnectionKey values that
 * describe the target. getInstance lazily creates a single ServiceBinderImpl under a static lock,
 * and subclasses do the actual bind and unbind through the two abstract methods. unbindService
 * wraps its arguments in a new ConnectionKey, so any connection tracking has to match keys by
 * equality rather than identity.
 */
package app.errors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import com.google.android.gms.common.internal.Objects;

public abstract class ServiceBinder {
    private static ServiceBinder instance;
    private static Object lock;

    /**
     * Identifies one binding by action, package name, component and flags; equals and hashCode
     * cover all four, so keys built separately from the same arguments match.
     */
    protected static final class ConnectionKey {
        private final String action;
        private final ComponentName component;
        private final int flags;
        private final String packageName;

        /**
         * component is left null here, so for keys from this constructor identity rests on action,
         * package and flags.
         */
        public ConnectionKey(String action, String packageName, int flags) {
            this.action = Preconditions.checkNotEmpty(action);
            this.packageName = Preconditions.checkNotEmpty(packageName);
            this.component = null;
            this.flags = flags;
        }

        public final ComponentName getComponent() {
            return this.component;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final Intent toIntent(Context context) {
            try {
                // With an action, the intent targets that action restricted to the package;
                // without one it addresses the component directly.
                return this.action != null ? new Intent(this.action).setPackage(this.packageName) : new Intent().setComponent(this.component);
            } catch (ServiceException e) {
                return null;
            }
        }

        public final int getFlags() {
            return this.flags;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectionKey)) {
                return false;
            }
            ConnectionKey connectionKey = (ConnectionKey) obj;
            return Objects.equal(this.action, connectionKey.action) && Objects.equal(this.packageName, connectionKey.packageName) && Objects.equal(this.component, connectionKey.component) && this.flags == connectionKey.flags;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            Object[] values = new Object[4];
            String state = "0";
            int parsed = Integer.parseInt("0");
            String fallback = "17";
            int index = 1;
            int step = 0;
            ConnectionKey key = null;
            String pending;
            int counter;
            int slot;
            ConnectionKey source;
            Object[] target;
            // Fills values in the same order that equals compares the fields.
            // Integer.parseInt("0") is 0, so the trace runs: counter 11 puts action in slot 0 and
            // resets counter to 0, counter becomes 10 and packageName goes to slot 1, component
            // goes to slot 2 with step 10, and step being non-zero puts flags in slot 3.
            if (parsed != 0) {
                pending = "0";
                counter = 5;
                slot = 1;
                source = null;
                target = null;
            } else {
                counter = 11;
                source = this;
                target = values;
                pending = "17";
                slot = 0;
            }
            if (counter != 0) {
                target[slot] = source.action;
                target = values;
                pending = "0";
                counter = 0;
            } else {
                counter += 13;
            }
            String packageValue;
            if (Integer.parseInt(pending) != 0) {
                counter += 15;
                packageValue = null;
                fallback = pending;
            } else {
                packageValue = this.packageName;
                counter += 10;
            }
            int nextSlot;
            if (counter != 0) {
                target[1] = packageValue;
                nextSlot = 2;
                target = values;
            } else {
                step = counter + 5;
                state = fallback;
                nextSlot = 1;
            }
            if (Integer.parseInt(state) != 0) {
                step += 15;
            } else {
                target[nextSlot] = this.component;
                step += 10;
            }
            Object[] last;
            if (step != 0) {
                index = 3;
                key = this;
                last = values;
            } else {
                last = null;
            }
            last[index] = Integer.valueOf(key.flags);
            // Hashing the four-element array keeps hashCode consistent with equals.
            return Objects.hashCode(values);
        }

        @Override // java.lang.Object
        public final String toString() {
            try {
                // Prints the action when present, otherwise the flattened component name.
                if (this.action == null) {
                    return this.component.flattenToString();
                }
                return this.action;
            } catch (ServiceException e) {
                return null;
            }
        }
    }

    protected abstract boolean bindServiceInternal(ConnectionKey connectionKey, ServiceConnection serviceConnection, String clientName);

    protected abstract void unbindServiceInternal(ConnectionKey connectionKey, ServiceConnection serviceConnection, String clientName);

    static {
        try {
            // The lock exists before any getInstance call, because class initialization runs this
            // block first.
            lock = new Object();
        } catch (ServiceException e) {
        }
    }

    public static ServiceBinder getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Using the application context keeps the process-lifetime singleton from holding
                // the caller's shorter-lived context.
                instance = new ServiceBinderImpl(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Builds a fresh key from the arguments, and an implementation that looks the binding up by
     * key finds it through equals and hashCode.
     */
    public final void unbindService(String action, String packageName, int flags, ServiceConnection serviceConnection, String clientName) {
        try {
            unbindServiceInternal(new ConnectionKey(action, packageName, flags), serviceConnection, clientName);
        } catch (ServiceException e) {
        }
    }
}
