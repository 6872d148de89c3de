/*
 * Checks how CatalogUpdateTask and CountUpdateListener end a catalog update on clas_actualizar.
 * Setup parses one inspector, two fruit types and one huerta with Gson, as they arrive from the
 * server, and saves them by running the task directly. Each test then feeds server counts to
 * CountUpdateListener. Counts equal to what was saved show the finished label, disable the update
 * button and close the progress dialog. Any differing count shows the integrity error toast and
 * leaves the button enabled.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CatalogUpdateTaskTest {
    private final Gson gson = new Gson();
    private clas_actualizar activity;
    private CatalogUpdateTask task;

    /** The catalogs as Retrofit's Gson converter hands them to SyncThread, saved by the task. */
    @Before
    public void catalogsSaved() {
        keystore.AndroidKeyStoreStandIn.install();
        activity = Robolectric.buildActivity(clas_actualizar.class,
                new Intent().putExtra("", 0)).setup().get();
        // The update dismisses this dialog at the end, so the tests show one first and can then
        // check that it is closed.
        activity.progressDialog = ProgressDialog.show(activity, "", "", true);
        List<Inspectores> inspectores = gson.fromJson("[{\"IdInspector\":5,\"Nombre\":\"Ana\"}]",
                new TypeToken<List<Inspectores>>() {}.getType());
        List<TipoFruta> frutas = gson.fromJson("[{\"IdTipoFruta\":1,\"Descripcion\":\"Aguacate\"},{\"IdTipoFruta\":2,\"Descripcion\":\"Limon\"}]",
                new TypeToken<List<TipoFruta>>() {}.getType());
        List<Huertas> huertas = gson.fromJson("[{\"IdHuerta\":10,\"Clave\":\"16-001-0010-01\",\"Nombre\":\"El Fresno\"}]",
                new TypeToken<List<Huertas>>() {}.getType());
        // Only the inspector, fruit type and huerta catalogs are given; the other catalog
        // arguments are null. run is called on the test thread, with no thread started.
        task = new CatalogUpdateTask(new SyncThread(activity), null, new DatabaseHelper(activity),
                null, null, inspectores, frutas, null, huertas, null, null, null);
        task.run();
    }

    @Test
    public void matchingServerCountsFinishTheUpdate() {
        // The counts 1, 1 and 2 match the one inspector, one huerta and two fruit types saved, so
        // the update counts as complete.
        new CountUpdateListener(task).onCatalogoLoaded(
                gson.fromJson("{\"Inspectores\":1,\"Huertos\":1,\"TipoFruta\":2}", CatalogoCount.class));

        // huertasCount holds the huerta count taken from the saved catalog, here 1.
        assertEquals(Integer.valueOf(1), activity.huertasCount);
        assertEquals(View.VISIBLE, activity.finalizadaLabel.getVisibility());
        assertFalse(activity.updateButton.isEnabled());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void differingServerCountsReportAnIntegrityError() {
        // TipoFruta 3 against the 2 saved is a single mismatch, and that alone is enough for the
        // integrity error.
        new CountUpdateListener(task).onCatalogoLoaded(
                gson.fromJson("{\"Inspectores\":1,\"Huertos\":1,\"TipoFruta\":3}", CatalogoCount.class));

        assertEquals(activity.getString(R.string.integirdad_datos_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.updateButton.isEnabled());
        assertFalse(activity.progressDialog.isShowing());
    }
}
