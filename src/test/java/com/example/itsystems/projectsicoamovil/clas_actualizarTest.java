package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class clas_actualizarTest {

    // as MainActivity opens it after signing in (the extras all on the blank hidden key)
    private clas_actualizar open() {
        Pantallas.catalogos(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("", 7).putExtra("", "Juan López").putExtra("", 3);
        return Robolectric.buildActivity(clas_actualizar.class, intent).setup().get();
    }

    @Test
    public void showsTheMunicipioAndTheInspectorsToPickFrom() {
        clas_actualizar activity = open();
        // The text shows the municipio number 3 from the intent, not the name Uruapan saved with
        // it.
        assertEquals("3", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        Spinner inspectores = activity.findViewById(R.id.spinnerJLSVAsignadas);
        // Position 1 holds the inspector saved by catalogos; position 0 is taken by another entry,
        // so the names start one place later.
        assertEquals("Juan López", inspectores.getItemAtPosition(1));
    }

    @Test
    public void changingTheMunicipioEmptiesTheCatalogsAndSignsInAgain() {
        clas_actualizar activity = open();
        Pantallas.pulsar(activity, R.string.btn_cambiar_municipio);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button of the confirmation dialog starts the clearing. idleMainLooper
        // then runs the work posted to the main thread, so the database change and the navigation
        // have finished before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        DatabaseHelper db = new DatabaseHelper(activity);
        // Once the catalogs are emptied, getInspectors returns null rather than an empty list.
        assertNull(db.getInspectors());
        db.close();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK starts the sign-in screen in a fresh task, so Back cannot
        // return to this screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
