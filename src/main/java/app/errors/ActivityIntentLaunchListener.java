/*
 * Keeps an intent, an activity and a request code; startIntent asks the activity to launch the
 * intent for a result.
 */
package app.errors;

import android.app.Activity;
import android.content.Intent;

/** Starts the resolution intent from an activity, for a result with the request code. */
final class ActivityIntentLaunchListener extends IntentLaunchListener {
    private final Intent intent;
    private final Activity activity;
    private final int requestCode;

    ActivityIntentLaunchListener(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    protected void startIntent() {
        // A null intent is passed over without error, so nothing starts.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
