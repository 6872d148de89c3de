/*
 * Looks up the five summary TextViews once, in the constructor, from the given root, and keeps
 * them as final public fields for the activity to write to. findViewById returns null for an id
 * missing from the layout, so a field is null if the layout lacks its view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bindings.ViewsBinding;

import com.example.itsystems.projectsicoamovil.R;

/** What the data-binding generator makes of activity_downloads: its summaries, no variables. */
public class ActivityDownloadsBinding extends ViewsBinding {
    public final TextView tvSettings;
    public final TextView tvPermisos;
    public final TextView tvInspectorCount;
    public final TextView tvPoligonos;
    public final TextView tvHuertosAptos;

    public ActivityDownloadsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvSettings = root.findViewById(R.id.tvSettings);
        tvPermisos = root.findViewById(R.id.tvPermisos);
        tvInspectorCount = root.findViewById(R.id.tvInspectorCount);
        tvPoligonos = root.findViewById(R.id.tvPoligonos);
        tvHuertosAptos = root.findViewById(R.id.tvHuertosAptos);
    }
}
