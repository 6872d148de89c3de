/*
 * Contract for a component that starts and stops, reports whether it is active, runs API method
 * calls through execute, and writes diagnostic state through dump.
 */
package app.signin2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import api.client.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.ApiMethodImpl;

public interface LifecycleManager {
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    <A extends Api.ClientBase, T extends ApiMethodImpl<? extends Result, A>> T execute(T t);

    boolean isActive();

    void start();

    void stop();
}
