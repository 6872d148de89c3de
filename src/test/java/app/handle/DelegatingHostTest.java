/*
 * Runs a DelegatingHost subclass through its lifecycle and checks which FragmentLifecycle methods
 * reach the delegate, and in what order. The delegate is a dynamic proxy that records method
 * names. createDelegate only stores the listener, so each test picks when the delegate arrives by
 * calling onDelegateCreated itself. One test supplies the delegate right after create. The other
 * supplies it only after several steps, so those steps must be queued and replayed.
 */
package app.handle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host hands each lifecycle step to its delegate, or queues it until the delegate is created. */
@RunWith(RobolectricTestRunner.class)
public class DelegatingHostTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * The proxy records every method name in calls. onCreateView must hand back a View, so it gets
     * a new one; every other method returns null.
     */
    private final FragmentLifecycle delegate = (FragmentLifecycle) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{FragmentLifecycle.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                return method.getName().equals("onCreateView") ? new View(context) : null;
            });
    private OnDelegateCreatedListener<FragmentLifecycle> waiting;
    private final DelegatingHost<FragmentLifecycle> host = new DelegatingHost<FragmentLifecycle>() {
        @Override
        protected void createDelegate(OnDelegateCreatedListener<FragmentLifecycle> listener) {
            // Storing the listener instead of calling it leaves the host with no delegate until
            // the test calls onDelegateCreated.
            waiting = listener;
        }
    };

    @Test
    public void eachStepReachesTheDelegateByItsName() {
        host.create(null);
        waiting.onDelegateCreated(delegate);
        host.start();
        host.resume();
        host.pause();
        host.stop();
        host.destroyView();
        host.destroy();

        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroyView", "onDestroy"), calls);
    }

    @Test
    public void stepsTakenBeforeTheDelegateExistsReachItOnceCreated() {
        host.create(null);
        host.createView(LayoutInflater.from(context), null, null);
        host.start();
        host.resume();
        host.pause();
        host.resume();
        waiting.onDelegateCreated(delegate);

        // Only the net state is replayed. The pause followed by a second resume leaves a single
        // onResume, and no onPause appears at all.
        assertEquals(Arrays.asList("onCreate", "onCreateView", "onStart", "onResume"), calls);
    }
}
