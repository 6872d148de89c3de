/*
 * Queued action that, once the delegate is ready, calls onCreate on host.delegate with the bundle
 * captured when the action was made; getState reports 1.
 */
package app.handle;

import android.os.Bundle;

final class InitAction implements DelegatingHost.PendingAction {

    private final DelegatingHost host;
    private final Bundle savedState;

    InitAction(DelegatingHost fragmentHost, Bundle bundle) {
        host = fragmentHost;
        savedState = bundle;
    }

    @Override
    public final void onReady(FragmentLifecycle fragmentDelegate) {
        host.delegate.onCreate(savedState);
    }

    @Override
    public final int getState() {
        return 1;
    }
}
