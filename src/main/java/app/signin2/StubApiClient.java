/*
 * Base GoogleApiClient whose connect, disconnect, dump, isConnected and listener registration
 * methods each throw UnsupportedOperationException carrying the message given at construction.
 * Subclasses such as GoogleApiWrapper override only the operations they support, and the rest keep
 * failing loudly.
 */
package app.signin2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.client.GoogleApiClient;

public class StubApiClient extends GoogleApiClient {
    private final String message;

    public StubApiClient(String message) {
        this.message = message;
    }

    @Override
    public void connect() {
        try {
            // The LifecycleException catch cannot intercept this throw, because
            // UnsupportedOperationException is not of that type, so the caller receives it.
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }

    @Override
    public void disconnect() {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }

    @Override
    public boolean isConnected() {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
            // This return is never reached by the throw above, so isConnected always throws.
            return false;
        }
    }

    @Override
    public void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }

    @Override
    public void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }
}
