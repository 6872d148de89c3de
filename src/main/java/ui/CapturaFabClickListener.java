/*
 * Adds nothing to FabClickListener: a click finishes the activity given to the constructor.
 */
package ui;

import android.app.Activity;

import listeners.FabClickListener;

/** clas_captura's floating back button. */
public class CapturaFabClickListener extends FabClickListener {
    public CapturaFabClickListener(Activity activity) {
        super(activity);
    }
}
