/*
 * Opens DownloadsActivity after Pantallas.catalogos has run and checks the labels the screen fills
 * in. It then checks that a huertos download stops with a NullPointerException, leaving the
 * huertos label text unchanged.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    @Test
    public void showsWhatIsStoredAndADownloadStopsAtTheNetworkCheck() {
        Context app = RuntimeEnvironment.getApplication();
        // Called before the activity is built, so onCreate reads whatever it stores.
        Pantallas.catalogos(app);
        // as StartOpts opens it, with no extras
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        String huertos = ((TextView) activity.findViewById(R.id.tvHuertosAptos)).getText().toString();
        assertTrue(huertos.startsWith(app.getString(R.string.label_descargas_huertos_aptos)));
        // The settings label must begin with its string resource followed directly by the number
        // 0.
        assertTrue(((TextView) activity.findViewById(R.id.tvSettings)).getText().toString()
                .startsWith(app.getString(R.string.label_descargas_tipo_evidencias) + 0));

        // each download first asks for the connectivity service under a blank hidden name: none is there
        assertThrows(NullPointerException.class, () -> activity.DownloadHuertosAptos(null));
        // The failure happens before anything is downloaded, so the label still reads exactly as
        // it did before the attempt.
        assertEquals(huertos, ((TextView) activity.findViewById(R.id.tvHuertosAptos)).getText().toString());
    }
}
