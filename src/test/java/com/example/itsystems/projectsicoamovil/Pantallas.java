/*
 * Shared fixtures for the screen tests. catalogos fills the local database with one parameter set,
 * inspector, municipio, fruit type and huerta. pulsar clicks the first view that shows a given
 * string resource. Tests call catalogos before building an Activity when its onCreate reads the
 * catalogs, and afterwards when the screen only reads them on a later click.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/** What the screen tests share: the catalogs that "Actualizar" leaves, and a tap on a labelled button. */
final class Pantallas {
    /**
     * This code is 14 characters long. VerificarOrtofotoTest drops its first character to get a
     * 13-character code that the screen refuses.
     */
    static final String HUERTO = "16-102-0001-01";

    static void catalogos(Context context) {
        DatabaseHelper db = new DatabaseHelper(context);
        // The inspector, the municipio and the huerta all carry municipio 3, so lookups that match
        // them on that number find one another.
        db.saveParametros(true, "|", ",", "Ticket", "B", false, false, false, true, true);
        db.saveInspector(7, "Juan López", 3, "jlopez", "clave", 1);
        db.saveMunicipio(3, "Uruapan", 102);
        db.saveTipoFruta(1, "Hass");
        db.saveHuertas(Arrays.asList(new Gson().fromJson("{\"IdHuerta\":5,\"Clave\":\"" + HUERTO
                + "\",\"Nombre\":\"La Loma\",\"IdMunicipio\":3,\"Ortofoto\":\"loma.kmz\",\"Capa\":\"Capa 2024\",\"Superficie\":2.5}", Huertas.class)));
        db.close();
    }

    static void pulsar(Activity activity, int texto) {
        ArrayList<View> vistas = new ArrayList<>();
        // findViewsWithText searches the whole decor view and matches case-insensitively on text
        // that contains the label. If no view shows the label, get(0) throws
        // IndexOutOfBoundsException; if several do, the first one found is clicked.
        activity.getWindow().getDecorView().findViewsWithText(vistas, activity.getString(texto), View.FIND_VIEWS_WITH_TEXT);
        vistas.get(0).performClick();
    }
}
