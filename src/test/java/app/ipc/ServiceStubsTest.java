/*
 * Checks that asInterface on two binder stub classes returns the very object passed in when that
 * object is itself a stub in this process. Anonymous subclasses give each stub trivial bodies for
 * its abstract methods, so only the lookup path is exercised.
 */
package app.ipc;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.handle.RemoteLifecycle;
import app.maps.PatternItem;

/** A stub in this process is found by its own interface lookup, with no proxy between. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStubsTest {

    @Test
    public void aLocalStubIsItsOwnInterface() {
        // The bodies only satisfy the abstract methods, and equalsRemote compares identity.
        ItemServiceStub item = new ItemServiceStub() {
            public boolean equalsRemote(ItemService other) { return other == this; }
            public int hashCodeRemote() { return 0; }
            public String getSnippet() { return null; }
            public void remove() { }
            public void showInfoWindow() { }
        };
        PolygonDelegateStub polygon = new PolygonDelegateStub() {
            public void setStrokePattern(List<PatternItem> pattern) { }
            public int hashCodeRemote() { return 0; }
            public void setFillColor(int color) { }
            public void setStrokeWidth(float width) { }
            public void setStrokeColor(int color) { }
            public void setTag(RemoteLifecycle tag) { }
            public boolean equalsRemote(PolygonDelegate other) { return other == this; }
            public RemoteLifecycle getTag() { return null; }
        };

        // assertSame is used, not assertEquals, so a wrapper around the stub would fail even if it
        // compared equal.
        assertSame(item, ItemServiceStub.asInterface(item));
        assertSame(polygon, PolygonDelegateStub.asInterface(polygon));
    }
}
