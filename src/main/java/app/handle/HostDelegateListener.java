/*
 * Runs once the host's delegate exists: it stores the delegate on the host, drains the pending
 * actions in queue order, then clears the saved state.
 */
package app.handle;

/** Keeps the delegate that was created and runs the actions that waited for it. */
final class HostDelegateListener implements OnDelegateCreatedListener {

    private final DelegatingHost host;

    HostDelegateListener(DelegatingHost fragmentHost) {
        host = fragmentHost;
    }

    @Override
    public final void onDelegateCreated(FragmentLifecycle fragmentDelegate) {
        // Assigned before draining because the queued actions call host.delegate rather than using
        // the argument they receive.
        host.delegate = fragmentDelegate;
        while (!host.pendingActions.isEmpty()) {
            ((DelegatingHost.PendingAction) host.pendingActions.removeFirst()).onReady(fragmentDelegate);
        }
        host.savedState = null;
    }
}
