/*
 * Ends the activity given at construction whenever the view this listener is set on is clicked, by
 * calling Activity.finish.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/** The floating back button of a screen: closes the screen that set it. */
public class FabClickListener implements View.OnClickListener {
    final Activity activity;

    public FabClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
