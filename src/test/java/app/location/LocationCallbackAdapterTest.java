/*
 * Wraps an app LocationCallback in a ListenerHolder and builds a LocationCallbackAdapter around
 * it. It then calls onLocationResult through the interface that LocationCallbackStub.asInterface
 * gives for the adapter, as the service would. The holder delivers on the main looper, so the test
 * idles that looper before checking that exactly the one result arrived.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.location.api.LocationCallbackStub;

/** A location result the service delivers through the callback's binder reaches the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class LocationCallbackAdapterTest {

    @Test
    public void aResultTheServiceDeliversReachesTheCallback() {
        List<Object> delivered = new ArrayList<>();
        // Both callbacks append to the same list, so a stray availability event would also break
        // the final equality.
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                delivered.add(result);
            }

            @Override
            public void onLocationAvailability(LocationAvailability availability) {
                delivered.add(availability);
            }
        };
        LocationCallbackAdapter stub = new LocationCallbackAdapter(ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "callback"));
        LocationResult result = LocationResult.create(Collections.singletonList(new Location("gps")));

        LocationCallbackStub.asInterface(stub).onLocationResult(result);
        // Delivery is queued on the main looper named in the holder. Without idling it, delivered
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(result), delivered);
    }
}
