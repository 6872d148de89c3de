/*
 * Maps a single root view's layout id to its generated binding class, creating a new binding on
 * every call; only the two checked layouts are known.
 */
package androidx.databinding;

import android.view.View;

import bindings.VerificarOrtofotoBinding;
import com.example.itsystems.projectsicoamovil.R;
import databinding.ActivityDownloadsBinding;

/** The mapper DataBindingUtil loads by this name: the app's two bound layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_verificar_ortofoto) {
            return new VerificarOrtofotoBinding(component, view);
        }
        if (layoutId == R.layout.activity_downloads) {
            return new ActivityDownloadsBinding(component, view);
        }
        // Any other layout id, and every array, tag or BR id query below, gets null or 0.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
