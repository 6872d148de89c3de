/*
 * Checks BicoListActivity against a recibo created with obtenerReciboBico. The list shows one row
 * labelled with the recibo id, and a row click starts EvidenciaListActivity carrying a BicoItem
 * for that recibo. The row's reprint button only shows a notice, and that notice closes when its
 * positive button is pressed.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.BicoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BicoListActivityTest {

    @Test
    public void eachBicoOpensItsEvidenceAndAnUnstoredOneSaysSo() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // obtenerReciboBico returns the new recibo's id, which both the row label and the started
        // intent must carry.
        int idRecibo = db.obtenerReciboBico("AB12345", 5, 3, 7, "19.41 -102.05");
        db.saveEvidencia(1, "Frente", "El bico de frente", false, false, true);
        db.close();
        // as StartOpts' correction button opens it (its extras on the blank hidden key)
        BicoListActivity list = Robolectric.buildActivity(BicoListActivity.class, new Intent().putExtra("", "")).setup().get();
        ListView filas = list.findViewById(R.id.listBicos);
        // A ListView under Robolectric has no child views until populateItems lays out its
        // adapter's rows.
        shadowOf(filas).populateItems();
        assertEquals(1, filas.getChildCount());
        assertEquals(list.getString(R.string.fila_recibo, idRecibo),
                ((TextView) filas.getChildAt(0).findViewById(R.id.txtBicoFila)).getText().toString());

        filas.getChildAt(0).performClick();
        Intent evidencias = shadowOf(list).getNextStartedActivity();
        assertEquals(EvidenciaListActivity.class.getName(), evidencias.getComponent().getClassName());
        // The BicoItem sent to the evidence screen must give back the same recibo id that the row
        // shows.
        assertEquals(idRecibo, ((BicoItem) evidencias.getSerializableExtra("")).getBicoId());

        // the reprint of a bico whose compulsory photo is missing only shows a notice
        filas.getChildAt(0).findViewById(R.id.btnReimprimir).performClick();
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(aviso.isShowing());
        // Idling the main looper after the press lets any posted dismissal run before isShowing is
        // checked.
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(aviso.isShowing());
    }
}
