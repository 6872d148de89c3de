/*
 * Tests the box-capture screen, which totals weight from one or two box types. siguiente fills
 * count, confirmation and weight, clicks Next and returns the total text, so each case reads off
 * its own result. campo focuses a field before typing, so logic that reacts to focus changes runs
 * as it would on a device.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class clas_cajasTest {
    /**
     * Rebuilt by open() before every test, so no field values carry over from one test to the
     * next.
     */
    private clas_cajas activity;

    @Before
    public void open() {
        // as clas_captura opens it: recibo, relation and bico, all on the blank hidden key
        Pantallas.catalogos(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("", 1).putExtra("", 1).putExtra("", "AB12345");
        activity = Robolectric.buildActivity(clas_cajas.class, intent).setup().get();
    }

    private String siguiente(String cajas, String confirmar, String peso) {
        ((EditText) activity.findViewById(R.id.txtcantidad1)).setText(cajas);
        ((EditText) activity.findViewById(R.id.eTConfirmarCajas)).setText(confirmar);
        ((EditText) activity.findViewById(R.id.txtpeso1)).setText(peso);
        Pantallas.pulsar(activity, R.string.btn_siguiente);
        // The total stays 0.0 when Next refuses the input, so the returned text tells an accepted
        // entry from a refused one.
        return ((TextView) activity.findViewById(R.id.txttotal)).getText().toString();
    }

    @Test
    public void emptyFieldsWrongBoxCountAndWeightOutOfRangeAreRefused() {
        // An empty confirmation is refused: 10 boxes, a blank confirmation and weight 20 leave the
        // total at 0.0.
        assertEquals("0.0", siguiente("10", "", "20"));
        // A confirmation of 9 against a count of 10 is refused with a short Toast.
        assertEquals("0.0", siguiente("10", "9", "20"));
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Weight 60 is refused with a long Toast, while 20 passes, so the allowed limit lies
        // somewhere between 20 and 60.
        assertEquals("0.0", siguiente("10", "10", "60"));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Three refusals, one Toast each.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    // a tap on a field, then typing
    private void campo(int id, String texto) {
        EditText campo = activity.findViewById(id);
        campo.requestFocus();
        campo.setText(texto);
    }

    @Test
    public void aSecondBoxTypeIsTotalledAndDroppedAgain() {
        // Ticking the checkbox turns on the second box type, whose count and weight fields are
        // used below.
        activity.findViewById(R.id.checkBox).performClick();
        campo(R.id.txtcantidad1, "10");
        campo(R.id.txtpeso1, "20");
        campo(R.id.txtcantidad2, "4");
        campo(R.id.txtpeso2, "25");
        // Emptying the second count and then moving focus to the second weight makes the screen
        // write 0 back into the count.
        campo(R.id.txtcantidad2, "");
        campo(R.id.txtpeso2, "25");
        // the emptied second count is 0 again, and the total is without those boxes
        assertEquals("0", ((EditText) activity.findViewById(R.id.txtcantidad2)).getText().toString());
        // Only the first type is left: 10 boxes times 20 gives 200, which is shown divided by 1000
        // as 0.2.
        assertEquals("0.2", ((TextView) activity.findViewById(R.id.txttotal)).getText().toString());

        // a weight that is no number yet: next takes nothing, and the box is unticked all the same
        campo(R.id.txtpeso1, ".");
        Pantallas.pulsar(activity, R.string.btn_siguiente);
        activity.findViewById(R.id.checkBox).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        // one box type again: the confirmation counts
        assertEquals("0.2", siguiente("10", "9", "20"));
        // The mismatch is the only Toast in this test.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theTotalIsWeighedThenTheBlankPermissionNameStopsTheScreen() {
        // 10 confirmed boxes of 20 are accepted and weighed: 10 times 20 is 200, shown as 0.2.
        assertEquals("0.2", siguiente("10", "10", "20"));
        // a second later the permissions to check are blank hidden names, refused when requested
        assertThrows(IllegalArgumentException.class, () -> ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS));
        // The delayed task stopped with the exception, so no next screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
