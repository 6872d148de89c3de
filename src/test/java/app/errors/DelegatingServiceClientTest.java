/*
 * Builds a DelegatingServiceClient around a stub Api.ServiceClientBuilder and checks that the
 * descriptor, the action, interface creation and state changes all come from, or go to, that
 * builder. The other constructor arguments are empty settings and callbacks that do nothing.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.client.Api;
import api.client.GoogleApiClient;

/** A client built on a service builder hands the service's descriptor, action, interface and state to it. */
@RunWith(RobolectricTestRunner.class)
public class DelegatingServiceClientTest {

    @Test
    public void itsServiceCallsReachTheBuilder() {
        // IInterface has the single method asBinder, so this lambda returns a new Binder from it;
        // only the object's identity matters for assertSame.
        IInterface service = Binder::new;
        List<Integer> states = new ArrayList<>();
        Api.ServiceClientBuilder<IInterface> builder = new Api.ServiceClientBuilder<IInterface>() {
            // Records every state the client forwards, so the test can see exactly which states
            // arrived and how many.
            public void bind(int state, IInterface bound) { states.add(state); }
            public IInterface getService(IBinder binder) { return service; }
            public String getServiceDescriptor() { return "descriptor"; }
            public String getStartServiceAction() { return "action"; }
        };
        DelegatingServiceClient<IInterface> client = new DelegatingServiceClient<>(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), 0, new ClientSettings(null, null, null, 0, null, null, null, null, false),
                new GoogleApiClient.ConnectionCallbacks() {
                    public void onConnected(Bundle bundle) { }
                    public void onConnectionSuspended(int cause) { }
                }, result -> { }, builder);

        assertEquals("descriptor", client.getServiceDescriptor());
        assertEquals("action", client.getServiceAction());
        // assertSame checks that the client returns the builder's own object unwrapped; the stub
        // ignores the binder passed in.
        assertSame(service, client.createServiceInterface(new Binder()));
        // State 4 must reach bind once and unchanged, so the recorded list is exactly [4].
        client.onStateChanged(4, service);
        assertEquals(List.of(4), states);
    }
}
