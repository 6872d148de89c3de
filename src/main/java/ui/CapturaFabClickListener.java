package ui;

import android.app.Activity;

import listeners.FabClickListener;

/** clas_captura's floating back button. */
public class Api extends FabClickListener {
    public Api(Activity activity) {
        super(activity);
    }
}
