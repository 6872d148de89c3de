package app.signin2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.client.ApiClient2;

public class StubApiClient extends ApiClient2 {
    private final String message;

    public StubApiClient(String message) {
        this.message = message;
    }

    @Override
    public void connect() {
        try {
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
            return false;
        }
    }

    @Override
    public void registerConnectionFailedListener(ApiClient2.OnConnectionFailedListener listener) {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }

    @Override
    public void unregisterConnectionFailedListener(ApiClient2.OnConnectionFailedListener listener) {
        try {
            throw new UnsupportedOperationException(this.message);
        } catch (LifecycleException e) {
        }
    }
}
