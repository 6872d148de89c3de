/*
 * Checks that the StartOpts menu starts the right screen for each of three labelled buttons, and
 * that the floating action button finishes the menu. Buttons and expected Activity classes are
 * paired by index in two parallel arrays, so both arrays must stay in the same order.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartOptsTest {

    @Test
    public void theMenuOpensItsScreensAndTheBackButtonClosesIt() {
        // as clas_actualizar opens it: huerta, inspector, municipio and GPS on the blank hidden key
        Intent intent = new Intent().putExtra("", 5).putExtra("", 7).putExtra("", 3).putExtra("", "19.41 -102.05");
        // setup() runs onCreate through onResume with this intent, so the menu has read its extras
        // before any button is pressed.
        StartOpts menu = Robolectric.buildActivity(StartOpts.class, intent).setup().get();

        int[] botones = {R.string.btn_verificar_ortofoto, R.string.btn_corregir_recibo, R.string.btn_descargas};
        Class<?>[] pantallas = {VerificarOrtofoto.class, BicoListActivity.class, DownloadsActivity.class};
        // Each getNextStartedActivity call removes one started intent, so every pass sees only
        // what its own click started. A click that starts nothing makes the call return null and
        // fails with a NullPointerException.
        for (int i = 0; i < botones.length; i++) {
            Pantallas.pulsar(menu, botones[i]);
            assertEquals(pantallas[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.fab).performClick();
        // isFinishing becomes true once finish() has been called, even though the Activity is not
        // yet destroyed.
        assertTrue(menu.isFinishing());
    }
}
