/*
 * Queued action that starts host.delegate and lets any exception through; getState reports 4.
 */
package app.handle;

final class StartAction implements DelegatingHost.PendingAction {

    private final DelegatingHost host;

    StartAction(DelegatingHost fragmentHost) {
        host = fragmentHost;
    }

    @Override
    public final void onReady(FragmentLifecycle fragmentDelegate) {
        host.delegate.onStart();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
