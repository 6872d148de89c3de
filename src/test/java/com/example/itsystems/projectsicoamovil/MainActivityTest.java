/*
 * Exercises the sign-in Activity under Robolectric. It checks that the package's launch intent
 * resolves to it, that a missing password is caught before any navigation, and what
 * abrirActualizar does with a rejected and an accepted answer. Each test builds a fresh Activity
 * through launch(). Toasts and started Activities are read back from Robolectric's shadows rather
 * than from the screen.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Application;
import android.content.Intent;

import com.example.itsystems.projectsicoamovil.Models.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SafePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the Activity with the intent a home-screen launcher would send, then runs it through
     * onResume, so it sees the same starting intent as in real use.
     */
    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void theLauncherIsTheSignInScreen() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If the manifest had no launcher entry, getLaunchIntentForPackage would return null and
        // this line would fail with a NullPointerException.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = launch();
        assertEquals("", activity.txtUsuario.getText().toString());
        assertEquals("", activity.txtContrasena.getText().toString());
    }

    @Test
    public void signingInNeedsUserAndPassword() {
        MainActivity activity = launch();
        activity.txtUsuario.setText("jlopez");
        // Only the user field is filled, so the empty password alone has to trigger the
        // login_campos_vacios Toast.
        Pantallas.pulsar(activity, R.string.btn_iniciar_sesion);
        assertEquals(app.getString(R.string.login_campos_vacios), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was started, which proves the check
        // stopped the flow before any navigation.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signingInStopsWhereRetrofitRefusesTheBlankServerAddress() {
        MainActivity activity = launch();
        activity.txtUsuario.setText("jlopez");
        activity.txtContrasena.setText("clave");
        // With both fields filled, iniciarSesion gets past the empty-field check and reaches the
        // Retrofit setup. That setup throws IllegalArgumentException for the server address
        // configured here, and the test fixes that as the point where sign-in stops.
        assertThrows(IllegalArgumentException.class, () -> activity.iniciarSesion(null));
    }

    @Test
    public void theServersAnswerOpensTheUpdateScreenWithTheUserKept() {
        // Installed before the Activity is built, the same order Launcher uses.
        keystore.AndroidKeyStoreStandIn.install();
        MainActivity activity = launch();
        // A null user is handled as a rejected sign-in: the login_error Toast shows and no screen
        // opens.
        activity.abrirActualizar(null, "jlopez", "mala");
        assertEquals(app.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The User is built from JSON with Gson, so the test needs no constructor or setters.
        // IdMunicipio 3 is the value checked on the started intent below.
        User user = new Gson().fromJson("{\"IdInspector\":7,\"Nombre\":\"Juan López\",\"Usuario\":\"jlopez\",\"IdMunicipio\":3}", User.class);
        activity.abrirActualizar(user, "jlopez", "clave");

        assertFalse(SafePrefs.getString(app, "", "").isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(clas_actualizar.class.getName(), next.getComponent().getClassName());
        // every extra lands on the blank hidden key: the last one put is the municipio
        assertEquals(3, next.getIntExtra("", 0));
    }
}
