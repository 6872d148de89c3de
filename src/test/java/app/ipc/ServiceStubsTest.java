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
        ItemServiceStub item = new ItemServiceStub() {
            public boolean isSame(ItemService other) { return other == this; }
            public int size() { return 0; }
            public String label() { return null; }
            public void remove() { }
            public void refresh() { }
        };
        PlayerServiceStub player = new PlayerServiceStub() {
            public void setItems(List<PatternItem> items) { }
            public int size() { return 0; }
            public void setMode(int modeId) { }
            public void setSpeed(float playbackSpeed) { }
            public void setLevel(int level) { }
            public void setCallback(RemoteLifecycle mapHandle) { }
            public boolean isSameAs(PlayerService other) { return other == this; }
            public RemoteLifecycle getBitmapHandle() { return null; }
        };

        assertSame(item, ItemServiceStub.asInterface(item));
        assertSame(player, PlayerServiceStub.asInterface(player));
    }
}
