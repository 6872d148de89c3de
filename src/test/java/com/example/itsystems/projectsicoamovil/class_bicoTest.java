/*
 * Tests class_bico, where a bico code is entered before capture. Next with an empty field shows
 * the bico_vacio Toast and starts nothing; with a code it opens clas_captura and stores one recibo
 * for it. open() is static so that clas_capturaTest can reuse this screen to get its intent.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.widget.EditText;

import com.example.itsystems.projectsicoamovil.Models.ReciboAux;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class class_bicoTest {

    // as StartOpts and the time check open it: record, form, section, report and "" on the blank hidden key
    static class_bico open() {
        Intent intent = new Intent().putExtra("", 5).putExtra("", 7).putExtra("", 3).putExtra("", "19.41 -102.05").putExtra("", "");
        return Robolectric.buildActivity(class_bico.class, intent).setup().get();
    }

    @Test
    public void aBicoIsNeeded() {
        class_bico activity = open();
        Pantallas.pulsar(activity, R.string.btn_siguiente);
        assertEquals(activity.getString(R.string.bico_vacio), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theBicoOpensItsReciboOnceAndGoesOnToTheCapture() {
        class_bico activity = open();
        ((EditText) activity.findViewById(R.id.txtbico)).setText("AB12345");
        Pantallas.pulsar(activity, R.string.btn_siguiente);
        // Next is pressed twice, yet only one bico item may exist afterwards, so a repeated press
        // must not add a second recibo.
        Pantallas.pulsar(activity, R.string.btn_siguiente);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(clas_captura.class.getName(), next.getComponent().getClassName());
        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals(1, db.getBicoItems().size());
        // The item refers to its recibo by id, and that recibo holds the bico that was typed.
        ReciboAux recibo = db.getRecibo(db.getBicoItems().get(0).getReciboId());
        assertEquals("AB12345", recibo.getBico());
        db.close();
    }
}
