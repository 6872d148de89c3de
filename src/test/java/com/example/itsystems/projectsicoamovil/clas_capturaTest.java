/*
 * Reaches clas_captura the way the app does. open() saves a packing house and a cutting crew tied
 * to one bico, types that bico into class_bico, clicks Next there and replays the intent
 * class_bico started. The tests check that an incomplete form blocks Next with a Toast, and that
 * with all three spinners chosen and both texts typed, Next opens clas_cajas.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class clas_capturaTest {

    // opened with the intent class_bico starts; its extras share the blank hidden key, so the
    // huerto type that filters packing houses and cuts reads the bico, the last extra put
    private clas_captura open() {
        // The empaque and cosechadora rows carry AB12345, the bico typed below, so the lists
        // filtered by it each have an entry.
        class_bico bico = class_bicoTest.open();
        Pantallas.catalogos(bico);
        DatabaseHelper db = new DatabaseHelper(bico);
        db.saveEmpaque(1, "Empaque del Sol", "AB12345");
        db.saveCosechadora(1, "Cortes Pérez", "AB12345");
        db.close();
        ((EditText) bico.findViewById(R.id.txtbico)).setText("AB12345");
        Pantallas.pulsar(bico, R.string.btn_siguiente);
        // This would be null if class_bico had refused the bico, and the Activity would then be
        // built without the expected extras.
        Intent intent = shadowOf(bico).getNextStartedActivity();
        return Robolectric.buildActivity(clas_captura.class, intent).setup().get();
    }

    @Test
    public void everyFieldIsNeeded() {
        clas_captura activity = open();
        ((EditText) activity.findViewById(R.id.txtplacas)).setText("PZX1234");
        ((EditText) activity.findViewById(R.id.txtchofer)).setText("Pedro");
        // Plates and driver alone, with the spinners left at their default, are enough for one
        // refusal Toast and no navigation.
        Pantallas.pulsar(activity, R.string.btn_siguiente);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCaptureGoesOnToTheBoxes() {
        clas_captura activity = open();
        // Position 1 is the single catalog row that each spinner lists.
        for (int id : new int[]{R.id.spinnerempaque, R.id.spinnercorte, R.id.spinnertipofruta}) {
            ((Spinner) activity.findViewById(id)).setSelection(1);
        }
        EditText placas = activity.findViewById(R.id.txtplacas);
        // typed one key at a time, each at the cursor
        for (char tecla : "pzx1234".toCharArray()) {
            // Inserting at the cursor goes through the Editable, so any input filter or text
            // watcher sees each key. The keys are typed in lowercase and come out uppercase.
            placas.getText().insert(placas.getSelectionStart(), String.valueOf(tecla));
        }
        assertEquals("PZX1234", placas.getText().toString());
        ((EditText) activity.findViewById(R.id.txtchofer)).setText("Pedro Núñez");
        // A driver name with accented letters is accepted.
        Pantallas.pulsar(activity, R.string.btn_siguiente);

        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(clas_cajas.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
