/*
 * Builds the location client the way the map screen does, with callbacks that append "connected",
 * "suspended" or the failure's error code to a shared events list. It then checks how connect
 * behaves with and without Play services installed. JUnit makes a new instance for each test, so
 * every test starts with an empty list.
 */
package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.location.api.LocationServices;
import playservices.PlayServicesApp;

/** The location client as the map screen builds and connects it. */
@RunWith(RobolectricTestRunner.class)
public class GoogleApiClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();

    private GoogleApiClient buildAsTheMapScreen() {
        return new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        events.add("connected");
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        events.add("suspended");
                    }
                })
                .addOnConnectionFailedListener(result -> events.add(result.getErrorCode()))
                .addApi(LocationServices.API)
                .build();
    }

    @Test
    public void withoutPlayServicesTheConnectionFailsAndUpdatesCannotBeRemoved() {
        GoogleApiClient client = buildAsTheMapScreen();
        client.connect();
        // Idling runs whatever connect posted to the main looper before the events are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one failure event carrying code 1, the same code the availability check returns
        // when nothing is installed, and no connected event; removing updates on the unconnected
        // client must then throw.
        assertEquals(Collections.singletonList(1), events);
        assertFalse(client.isConnected());
        assertThrows(IllegalStateException.class,
                () -> LocationServices.fusedLocationApi.removeLocationUpdates(client, location -> { }));
    }

    @Test
    public void withPlayServicesTheConnectGoesOnToTheBindAndStopsAtItsBlankAction() {
        // With Play services installed, connect throws IllegalArgumentException itself and no
        // callback runs, so the error reaches the caller instead of the failure listener.
        PlayServicesApp.install(context);
        GoogleApiClient client = buildAsTheMapScreen();

        assertThrows(IllegalArgumentException.class, client::connect);
        assertTrue(events.isEmpty());
    }
}
