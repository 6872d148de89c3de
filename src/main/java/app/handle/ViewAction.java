/*
 * Queued lifecycle step, stage 2, that puts the delegate's view into the frame createView already
 * returned. Any destroyView or destroy made before the delegate exists discards it.
 */
package app.handle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ViewAction implements DelegatingHost.PendingAction {
    private final Bundle args;

    private final FrameLayout container;

    private final LayoutInflater inflater;

    private final DelegatingHost host;

    private final ViewGroup parent;

    ViewAction(DelegatingHost fragmentHost, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        host = fragmentHost;
        container = frameLayout;
        inflater = layoutInflater;
        parent = viewGroup;
        args = bundle;
    }

    @Override
    public final void onReady(FragmentLifecycle fragmentDelegate) {

        // Removing the placeholder first leaves the delegate's view as the frame's only child. The
        // delegate comes from the host field, not the parameter.
        container.removeAllViews();
        container.addView(host.delegate.onCreateView(inflater, parent, args));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
