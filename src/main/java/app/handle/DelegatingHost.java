/*
 * Stands in for a lifecycle delegate that may not exist yet, forwarding each lifecycle call to it
 * or queuing the call until it is created. Calls that need the delegate go through dispatch: it
 * runs the action at once if the delegate is set, or else queues it, merges the bundle into
 * savedState and asks the subclass to create the delegate. Teardown calls made before the delegate
 * exists remove queued actions by stage number instead. Until a delegate supplies a view,
 * createView shows a Play services status placeholder.
 */
package app.handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

import apiavailability.GoogleApiAvailabilityLight;
import app.errors.ErrorStrings;

public abstract class DelegatingHost<T extends FragmentLifecycle> {
    /**
     * Stays null until the subclass creates it. Every forwarding method checks this field to
     * choose between a direct call and the queue.
     */
    T delegate;
    /**
     * Combined copy of every non-null bundle passed to dispatch while no delegate existed.
     * saveState writes it out in place of delegate state.
     */
    Bundle savedState;
    /**
     * Created on the first dispatch that has no delegate. Actions are kept in call order, and
     * their stages are compared from the tail.
     */
    LinkedList<PendingAction> pendingActions;
    /**
     * The same listener is passed to createDelegate on every queued dispatch.
     */
    private final OnDelegateCreatedListener<T> callback = new HostDelegateListener(this);

    /**
     * Builds a vertical layout holding a status message. A button is added only when a resolution
     * intent exists for the current Play services status.
     */
    public static void buildPlaceholder(FrameLayout frame) {
        GoogleApiAvailabilityLight google_api_instance = GoogleApiAvailabilityLight.getInstance();
        Context context = frame.getContext();

        int status;
        Intent intent;

        String buttonLabel, message;

        Button button;

        TextView view;

        LinearLayout linear_layout;

        // The status code selects both the message and the button label.
        status = google_api_instance.isGooglePlayServicesAvailable(context);

        message = ErrorStrings.getErrorMessage(context, status);

        buttonLabel = ErrorStrings.getButtonLabel(context, status);

        linear_layout = new LinearLayout(frame.getContext());

        linear_layout.setOrientation(LinearLayout.VERTICAL);

        linear_layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        frame.addView(linear_layout);

        view = new TextView(frame.getContext());

        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        view.setText(message);

        linear_layout.addView(view);

        intent = google_api_instance.getResolutionIntent(context, status, null);

        // A null intent means there is nothing to launch, so only the message is shown.
        if (intent != null) {
            button = new Button(context);

            button.setId(android.R.id.button1);

            button.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            button.setText(buttonLabel);

            linear_layout.addView(button);

            // The button click starts the resolution intent from the frame's context.
            button.setOnClickListener(new IntentLauncher(context, intent));
        }
    }

    /**
     * Both the queue and the state merge happen only while delegate is null. The first bundle is
     * cloned so that later putAll calls do not change the caller's bundle. Any HostException is
     * ignored, so lifecycle callers always return normally.
     */
    private final void dispatch(Bundle bundle, PendingAction pendingAction) {
        try {
            if (delegate != null) {
                pendingAction.onReady(delegate);
                return;
            }
            if (pendingActions == null){
                pendingActions = new LinkedList<>();
            }
            pendingActions.add(pendingAction);
            if (bundle != null) {
                if (savedState == null) {
                    savedState = (Bundle) bundle.clone();
                } else {
                    savedState.putAll(bundle);
                }
            }
            // Runs after every queued action, so the creation request is repeated each time a step
            // is queued before the delegate exists.
            createDelegate(callback);
        } catch (HostException unused) {
        }
    }

    // Drops queued actions from the end while they belong to stage i or later
    private final void discardPendingFrom(int i) {
        // Example: a queue of create (0) then view (2) with i = 2 removes the view action and
        // stops at the create action, because removal begins at the tail and stops at the first
        // lower stage.
        while (!pendingActions.isEmpty() && pendingActions.getLast().getState() >= i) {
            pendingActions.removeLast();
        }
    }

    /**
     * Subclasses build the delegate and report it through the listener.
     */
    protected abstract void createDelegate(OnDelegateCreatedListener<T> listener);

    public T getDelegate() {
        return delegate;
    }

    /**
     * Subclasses can override this to show a different placeholder.
     */
    protected void fillLayout(FrameLayout frameLayout) {
        buildPlaceholder(frameLayout);
    }

    public void create(Bundle bundle) {
        try {
            dispatch(bundle, new InitAction(this, bundle));
        } catch (HostException unused) {
        }
    }

    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        dispatch(bundle, new ViewAction(this, frameLayout, layoutInflater, viewGroup, bundle));
        // When the delegate is created later, the queued ViewAction clears this frame and adds the
        // real view in place of the placeholder.
        if (delegate == null) {
            fillLayout(frameLayout);
        }
        return frameLayout;
    }

    public void pause() {
        try {
            if (delegate != null) {
                delegate.onPause();
            } else {
                // With no delegate, a pause discards queued actions of stage 5 and above. stop
                // uses 4, destroyView uses 2 and destroy uses 1.
                discardPendingFrom(5);
            }
        } catch (HostException unused) {
        }
    }

    public void resume() {
        try {
            dispatch(null, new ResumeAction(this));
        } catch (HostException unused) {
        }
    }

    public void activityCreated(Activity activity, Bundle bundle, Bundle bundle2) {
        try {
            dispatch(bundle2, new CreateAction(this, activity, bundle, bundle2));
        } catch (HostException unused) {
        }
    }

    /**
     * Low-memory events are never queued. With no delegate they are dropped.
     */
    public void lowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void stop() {
        try {
            if (delegate != null) {
                delegate.onStop();
            } else {
                discardPendingFrom(4);
            }
        } catch (HostException unused) {
        }
    }

    public void destroy() {
        try {
            if (delegate != null) {
                delegate.onDestroy();
            } else {
                discardPendingFrom(1);
            }
        } catch (HostException unused) {
        }
    }

    public void saveState(Bundle bundle) {
        if (delegate != null) {
            delegate.onSaveState(bundle);
        } else if (savedState != null) {
            // No delegate yet, so the bundles gathered by dispatch are returned as the saved
            // state.
            bundle.putAll(savedState);
        }
    }

    public void start() {
        try {
            dispatch(null, new StartAction(this));
        } catch (HostException unused) {
        }
    }

    public void destroyView() {
        try {
            if (delegate != null) {
                delegate.onDestroyView();
            } else {
                discardPendingFrom(2);
            }
        } catch (HostException unused) {
        }
    }

    /**
     * onReady runs the step against the live delegate. getState returns the stage number that
     * discardPendingFrom compares.
     */
    interface PendingAction {
        void onReady(FragmentLifecycle fragmentDelegate);

        int getState();
    }
}
