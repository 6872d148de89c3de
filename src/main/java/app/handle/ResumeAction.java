/*
 * Queued action that resumes host.delegate, swallowing any LifecycleException; getState reports 5.
 */
package app.handle;

final class ResumeAction implements DelegatingHost.PendingAction {
    private final DelegatingHost host;

    ResumeAction(DelegatingHost fragmentHost) {
        host = fragmentHost;
    }

    @Override
    public final void onReady(FragmentLifecycle fragmentDelegate) {
        try {
            host.delegate.onResume();
        } catch (LifecycleException unused) {
        }
    }

    @Override
    public final int getState() {
        return 5;
    }
}
