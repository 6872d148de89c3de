/*
 * Keeps an intent, a LifecycleFragment and a request code; startIntent asks that fragment, rather
 * than an activity, to launch the intent for a result.
 */
package app.errors;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/** Starts the resolution intent from the lifecycle fragment of an activity, for a result with the request code. */
final class FragmentIntentLaunchListener extends IntentLaunchListener {
    private final Intent intent;
    private final LifecycleFragment fragment;
    private final int requestCode;

    FragmentIntentLaunchListener(Intent intent, LifecycleFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    protected void startIntent() {
        // With a null intent, startIntent returns without launching anything and without reporting
        // it.
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
