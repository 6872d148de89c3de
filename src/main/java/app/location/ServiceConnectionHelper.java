/*
 * Gives ServiceProvider callers access to a LocationClientImpl's service: ensureConnected
 * delegates to checkConnected, and getService casts the client's service to ILocationService. A
 * ServiceCallException from either call is swallowed, so getService returns null in that case.
 */
package app.location;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ServiceConnectionHelper implements ServiceProvider {
    private final LocationClientImpl client;

    ServiceConnectionHelper(LocationClientImpl locationClientImpl) {
        this.client = locationClientImpl;
    }

    @Override
    public final void ensureConnected() {
        try {
            this.client.checkConnected();
        } catch (ServiceCallException ignored) {
        }
    }

    @Override
    public final IInterface getService() throws DeadObjectException {
        try {
            return (ILocationService) this.client.getService();
        } catch (ServiceCallException ignored) {
            return null;
        }
    }
}
