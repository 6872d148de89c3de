/*
 * Follows the print button of clas_imprimir through two states. Without a GPS text it asks getGPS
 * for a result; with one it shows ConfirmBicoDialog, whose code field is then typed into. The test
 * checks that a different seven-character bico shows the verification error, and that an eighth
 * character clears the field with a Toast.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmBicoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class clas_imprimirTest {

    @Test
    public void printingAsksForTheGpsThenForTheBicoToBeConfirmed() {
        Pantallas.catalogos(RuntimeEnvironment.getApplication());
        // as clas_cajas opens it: recibo, box count and bico, all on the blank hidden key
        Intent intent = new Intent().putExtra("", 1).putExtra("", 10).putExtra("", "AB12345");
        clas_imprimir activity = Robolectric.buildActivity(clas_imprimir.class, intent).setup().get();

        Pantallas.pulsar(activity, R.string.btn_imprimir);
        // With txtgps still empty, the click only starts getGPS for a result, which Robolectric
        // reports through getNextStartedActivityForResult.
        assertEquals(getGPS.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ((EditText) activity.findViewById(R.id.txtgps)).setText("19.41 -102.05");
        Pantallas.pulsar(activity, R.string.btn_imprimir);
        // Fragment transactions are committed asynchronously, so the main looper is idled before
        // the dialog can be found by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment confirmar = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(confirmar instanceof ConfirmBicoDialog);
        assertTrue(confirmar.getDialog().isShowing());

        // the bico is typed a key at a time; a new one of 7 characters asks to be confirmed, a longer one is refused
        EditText codigo = confirmar.getDialog().findViewById(R.id.txtBicoConfirm);
        for (char tecla : "CD12345".toCharArray()) {
            // append goes through the Editable, so any watchers react to each character as they
            // would to typing.
            codigo.append(String.valueOf(tecla));
        }
        assertEquals("CD12345", codigo.getText().toString());
        // CD12345 differs from the AB12345 the screen was opened with, so the verification error
        // is visible.
        assertEquals(View.VISIBLE, confirmar.getDialog().findViewById(R.id.txtBicoVerificacionError).getVisibility());
        codigo.append("6");
        // The eighth character empties the field and shows exactly one Toast.
        assertEquals("", codigo.getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
