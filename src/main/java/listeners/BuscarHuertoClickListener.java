/*
 * Forwards each click, with its view, to the activity's buscarHuerto, and holds the activity
 * strongly for as long as the listener lives.
 */
package listeners;

import android.view.View;

import com.example.itsystems.projectsicoamovil.VerificarOrtofoto;

/** VerificarOrtofoto's search button: looks up the huerto code typed in. */
public class BuscarHuertoClickListener implements View.OnClickListener {
    final VerificarOrtofoto activity;

    public BuscarHuertoClickListener(VerificarOrtofoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.buscarHuerto(view);
    }
}
