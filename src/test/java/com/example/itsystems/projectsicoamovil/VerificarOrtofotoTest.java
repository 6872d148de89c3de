/*
 * Tests the orthophoto lookup screen. The code typed into huertoInput is searched when
 * searchButton is clicked, a hit fills ortofotoNameText and ortofotoLabelText, and mapButton is
 * enabled only after a hit and then opens getGPS. The third test stores a second huerta plus a
 * permit row for the first, searches both in turn, and checks what the map button sends once the
 * second search has replaced the first.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.ContentValues;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerificarOrtofotoTest {

    @Test
    public void onlyA14CharacterHuertoCodeIsLookedUp() {
        VerificarOrtofoto activity = Robolectric.buildActivity(VerificarOrtofoto.class).setup().get();
        ((EditText) activity.findViewById(R.id.huertoInput)).setText(Pantallas.HUERTO.substring(1));
        // catalogos is not called here, so the refusal must come from the 13-character length
        // alone, not from a missing row.
        activity.findViewById(R.id.searchButton).performClick();

        // Exactly one Toast, the refusal; the name field stays empty and the map button stays
        // disabled.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.ortofotoNameText)).getText().toString());
        assertFalse(activity.findViewById(R.id.mapButton).isEnabled());
    }

    @Test
    public void aFoundHuertoShowsItsOrthophotoAndOpensTheMap() {
        VerificarOrtofoto activity = Robolectric.buildActivity(VerificarOrtofoto.class).setup().get();
        // The catalogs are filled after setup(), which works because the search reads the database
        // only when the button is clicked.
        Pantallas.catalogos(activity);
        ((EditText) activity.findViewById(R.id.huertoInput)).setText(Pantallas.HUERTO);
        activity.findViewById(R.id.searchButton).performClick();

        // No Toast means the lookup found the row without any warning.
        assertEquals(0, ShadowToast.shownToastCount());
        // Both texts come from the Ortofoto and Capa fields of the huerta JSON in
        // Pantallas.catalogos.
        assertEquals("loma.kmz", ((TextView) activity.findViewById(R.id.ortofotoNameText)).getText().toString());
        assertEquals("Capa 2024", ((TextView) activity.findViewById(R.id.ortofotoLabelText)).getText().toString());
        Button mapa = activity.findViewById(R.id.mapButton);
        assertTrue(mapa.isEnabled());
        mapa.performClick();
        assertEquals(getGPS.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHuertoWithoutPermitSendsNoDatesOfTheOneBefore() {
        VerificarOrtofoto activity = Robolectric.buildActivity(VerificarOrtofoto.class).setup().get();
        Pantallas.catalogos(activity);
        DatabaseHelper db = new DatabaseHelper(activity);
        // The second huerta, ending in 0002-01 and in municipio 4, has no orthophoto fields and
        // gets no permit row.
        db.saveHuertas(Arrays.asList(new Gson().fromJson("{\"IdHuerta\":6,\"Clave\":\"16-102-0002-01\",\"IdMunicipio\":4}", Huertas.class)));
        ContentValues permiso = new ContentValues();
        // The id 5 is the same number as the IdHuerta saved by catalogos, and fechafin is later
        // than fechainicio.
        permiso.put("id", 5);
        permiso.put("fileid", 3);
        permiso.put("fechainicio", 1700000000000L);
        permiso.put("fechafin", 1800000000000L);
        permiso.put("activo", 1);
        db.getWritableDatabase().insert("solicitudes", null, permiso);
        db.close();
        EditText huerto = activity.findViewById(R.id.huertoInput);
        huerto.setText(Pantallas.HUERTO);
        // The first search loads HUERTO together with its permit. The second search, for the
        // huerta without a permit, must not carry those dates into the map intent.
        activity.findViewById(R.id.searchButton).performClick();
        huerto.setText("16-102-0002-01");
        activity.findViewById(R.id.searchButton).performClick();

        activity.findViewById(R.id.mapButton).performClick();
        // every extra is on the blank key: with no dates the last one is the status text
        assertTrue(shadowOf(activity).getNextStartedActivity().getExtras().get("") instanceof String);
    }
}
