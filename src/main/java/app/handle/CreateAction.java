/*
 * Queued lifecycle step that passes an activity-created event to the host's delegate once it
 * exists. Its stage is 0, the lowest value, so none of the host's pause, stop, destroyView or
 * destroy calls ever discards it from the queue.
 */
package app.handle;

import android.app.Activity;
import android.os.Bundle;

final class CreateAction implements DelegatingHost.PendingAction {

    private final Activity activity;

    private final Bundle arguments;

    private final DelegatingHost host;
    private final Bundle savedState;

    CreateAction(DelegatingHost fragmentHost, Activity activity, Bundle bundle, Bundle bundle2) {
        host = fragmentHost;
        this.activity = activity;
        savedState = bundle;
        arguments = bundle2;
    }

    @Override
    public final void onReady(FragmentLifecycle fragmentDelegate) {
        host.delegate.onActivityCreated(activity, savedState, arguments);
    }

    @Override
    public final int getState() {
        return 0;
    }
}
