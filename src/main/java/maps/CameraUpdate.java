/*
 * Holds the wrapped camera object that the module's factory returned; only code in this package
 * can build one or read it back, which GoogleMap does.
 */
package maps;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A camera move made by {@link CameraUpdateFactory}, handed to the map as it came from the maps module.
 */
public final class CameraUpdate {

    private final IObjectWrapper remote;

    CameraUpdate(IObjectWrapper remote) {
        this.remote = remote;
    }

    final IObjectWrapper getRemote() {
        return remote;
    }
}
