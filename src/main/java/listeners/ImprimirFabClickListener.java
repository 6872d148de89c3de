/*
 * Adds nothing to FabClickListener: a click finishes the activity passed to the constructor.
 */
package listeners;

import android.app.Activity;

/** clas_imprimir's floating back button. */
public class ImprimirFabClickListener extends FabClickListener {
    public ImprimirFabClickListener(Activity activity) {
        super(activity);
    }
}
