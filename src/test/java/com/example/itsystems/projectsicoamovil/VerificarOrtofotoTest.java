package com.example.itsystems.projectsicoamovil;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        activity.findViewById(R.id.searchButton).performClick();

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.ortofotoNameText)).getText().toString());
        assertFalse(activity.findViewById(R.id.mapButton).isEnabled());
    }

    @Test
    public void aFoundHuertoShowsItsOrthophotoAndOpensTheMap() {
        VerificarOrtofoto activity = Robolectric.buildActivity(VerificarOrtofoto.class).setup().get();
        Pantallas.catalogos(activity);
        ((EditText) activity.findViewById(R.id.huertoInput)).setText(Pantallas.HUERTO);
        activity.findViewById(R.id.searchButton).performClick();

        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("loma.kmz", ((TextView) activity.findViewById(R.id.ortofotoNameText)).getText().toString());
        assertEquals("Capa 2024", ((TextView) activity.findViewById(R.id.ortofotoLabelText)).getText().toString());
        Button mapa = activity.findViewById(R.id.mapButton);
        assertTrue(mapa.isEnabled());
        mapa.performClick();
        assertEquals(getGPS.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
