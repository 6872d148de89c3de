package listeners;

import android.app.Activity;

/** clas_imprimir's floating back button. */
public class ClickHandler extends FabClickListener {
    public ClickHandler(Activity activity) {
        super(activity);
    }
}
